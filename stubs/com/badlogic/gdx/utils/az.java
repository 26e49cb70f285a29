// Stand-in for the engine's object pools: written from the game's calls; every take is a new instance.
package com.badlogic.gdx.utils;

public final class az {
    private az() {
    }

    /** Takes an instance (made with the no-argument constructor). */
    public static <T> T b(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), ex);
        }
    }
}
