// Stand-in for the engine's interpolation (libGDX Interpolation, short name): written from the game's calls; every curve acts as linear.
package com.badlogic.gdx.math;

public class aa {
}
