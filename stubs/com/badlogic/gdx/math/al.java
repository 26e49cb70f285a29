// Stand-in for the engine's 2D vector (libGDX Vector2, short name): written from the game's calls; d is x, e is y.
package com.badlogic.gdx.math;

public class al {
    public float d;
    public float e;

    public al(float x, float y) {
        d = x;
        e = y;
    }
}
