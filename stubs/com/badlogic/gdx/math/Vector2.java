// Stand-in for the engine's 2D vector (libGDX Vector2): written from the game's calls; same thing as al.
package com.badlogic.gdx.math;

public class Vector2 extends al {
    public Vector2(float x, float y) {
        super(x, y);
    }
}
