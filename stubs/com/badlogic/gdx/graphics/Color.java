// Stand-in for the engine's colour: written from the game's calls; only the alpha is ever read.
package com.badlogic.gdx.graphics;

public class Color {
    public float r = 1;
    public float g = 1;
    public float b = 1;
    public float a = 1;
}
