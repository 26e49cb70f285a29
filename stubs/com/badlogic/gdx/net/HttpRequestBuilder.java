// Stand-in for the engine's HTTP request builder (libGDX HttpRequestBuilder): written from the game's calls.
package com.badlogic.gdx.net;

import com.badlogic.gdx.Net.HttpRequest;

public class HttpRequestBuilder {
    /** Prefix put before every URL. */
    public static String baseUrl = "";
    /** Default timeout in milliseconds. */
    public static int defaultTimeout = 1000;

    /** The request being built. */
    public HttpRequest httpRequest;

    /** Checks that a request is being built. */
    public void validate() {
        if (httpRequest == null) {
            throw new IllegalStateException("No request is being built.");
        }
    }
}
