// Stand-in for the engine's music: written from the game's calls; plays nothing.
package com.badlogic.gdx.b;

public class a {
    public a(com.badlogic.gdx.files.FileHandle file) {
        if (!file.exists()) {
            throw new IllegalStateException("Music file not found on the classpath: " + file.path());
        }
    }

    /** Play. */
    public void a() {
    }

    /** Stop. */
    public void b() {
    }

    /** Called on every toggle; nothing to do here. */
    public void c() {
    }

    /** Called once after loading; nothing to do here. */
    public void d() {
    }

    public void dispose() {
    }
}
