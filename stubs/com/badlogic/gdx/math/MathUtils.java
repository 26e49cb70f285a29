// Stand-in for the engine's math helpers (libGDX MathUtils): written from the game's calls; same thing as ad.
package com.badlogic.gdx.math;

public final class MathUtils extends ad {
    private MathUtils() {
    }

    /** A random float in [0, 1). */
    public static float random() {
        return RANDOM.nextFloat();
    }

    /** A random int from start to end, both included. */
    public static int random(int start, int end) {
        return a(start, end);
    }
}
