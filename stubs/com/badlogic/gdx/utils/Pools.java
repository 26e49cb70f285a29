// Stand-in for the engine's object pools (libGDX Pools): written from the game's calls; every take is a new instance.
package com.badlogic.gdx.utils;

public final class Pools {
    private Pools() {
    }

    /** Takes an instance (made with the no-argument constructor). */
    public static <T> T obtain(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), ex);
        }
    }
}
