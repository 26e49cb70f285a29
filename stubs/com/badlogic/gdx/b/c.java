// Stand-in for the engine's sound: written from the game's calls; plays nothing.
package com.badlogic.gdx.b;

public class c {
    public c(com.badlogic.gdx.files.FileHandle file) {
        if (!file.exists()) {
            throw new IllegalStateException("Sound file not found on the classpath: " + file.path());
        }
    }

    /** Play. */
    public void a() {
    }

    public void dispose() {
    }
}
