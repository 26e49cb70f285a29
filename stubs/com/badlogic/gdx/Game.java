// Stand-in for the engine's game base (real name): written from the game's calls; c_2 does the work.
package com.badlogic.gdx;

public abstract class Game {
    public void setScreen(Screen screen) {
        ((c_2) this).a(screen);
    }
}
