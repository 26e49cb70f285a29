// Stand-in for the engine's named interpolations: written from the game's calls; all act as linear.
package com.badlogic.gdx.math;

public final class f {
    public static final Interpolation D = new Interpolation();
    public static final Interpolation y = new Interpolation();
    public static final Interpolation z = new Interpolation();

    private f() {
    }
}
