// Stand-in for the engine's event listener: written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public interface d {
    boolean a(c event);
}
