// Stand-in for the engine's math helpers (libGDX MathUtils): written from the game's calls.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
    private static final Random RANDOM = new Random();

    private MathUtils() {
    }

    /** A random float in [0, 1). */
    public static float random() {
        return RANDOM.nextFloat();
    }

    /** A random int from start to end, both included. */
    public static int random(int start, int end) {
        return start + RANDOM.nextInt(end - start + 1);
    }
}
