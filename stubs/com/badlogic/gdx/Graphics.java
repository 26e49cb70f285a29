// Stand-in for the engine's graphics (Gdx.graphics): written from the game's calls; the backend implements it.
package com.badlogic.gdx;

public interface Graphics {
    /** Seconds since the previous frame. */
    float getDeltaTime();
}
