// Stand-in for the engine's interpolation (libGDX Interpolation): written from the game's calls; same thing as aa.
package com.badlogic.gdx.math;

public class Interpolation extends aa {
    public static final Interpolation b = new Interpolation();
}
