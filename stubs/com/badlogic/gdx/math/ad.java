// Stand-in for the engine's math helpers (libGDX MathUtils, short name): written from the game's calls.
package com.badlogic.gdx.math;

import java.util.Random;

public class ad {
    static final Random RANDOM = new Random();

    /** A random int from start to end, both included. */
    public static int a(int start, int end) {
        return start + RANDOM.nextInt(end - start + 1);
    }
}
