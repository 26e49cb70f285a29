// Stand-in for the engine's event: written from the game's calls; two plain flags.
package com.badlogic.gdx.scenes.scene2d;

public class c {
    public boolean f;
    public boolean h;
}
