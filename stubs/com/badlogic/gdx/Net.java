// Stand-in for the engine's network access (Gdx.net): written from the game's calls; the backend implements it.
package com.badlogic.gdx;

public interface Net {
    /** Sends the request; the answer comes on the network thread, a request that cannot be built fails on the game loop. */
    void sendHttpRequest(k request, m listener);

    void openURI(String uri);
}
