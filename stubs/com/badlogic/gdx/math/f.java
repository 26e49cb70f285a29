// Stand-in for the engine's named interpolations: written from the game's calls; all act as linear.
package com.badlogic.gdx.math;

public final class f {
    public static final aa D = new aa();
    public static final aa y = new aa();
    public static final aa z = new aa();

    private f() {
    }
}
