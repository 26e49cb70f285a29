// Stand-in for the engine's application (Gdx.app): written from the game's calls; the backend implements it.
package com.badlogic.gdx;

public interface Application {
    n getPreferences(String name);

    /** Runs the runnable on the game loop, at the next frame. */
    void postRunnable(Runnable runnable);

    void exit();

    /** Logs an error. */
    void a_(String tag, String message);

    /** Called once at create; nothing to do here. */
    void c();
}
