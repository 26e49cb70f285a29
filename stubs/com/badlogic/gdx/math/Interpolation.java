// Stand-in for the engine's interpolation (libGDX Interpolation): written from the game's calls; every curve acts as linear.
package com.badlogic.gdx.math;

public class Interpolation {
    public static final Interpolation b = new Interpolation();
}
