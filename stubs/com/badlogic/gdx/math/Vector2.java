// Stand-in for the engine's 2D vector (libGDX Vector2): written from the game's calls.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
