// Stand-in for the engine's HTTP response listener: written from the game's calls.
package com.badlogic.gdx;

public interface m {
    /** The response arrived. */
    void a(l response);

    /** The request failed. */
    void a(Throwable failure);
}
