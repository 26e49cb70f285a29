// Stand-in for the engine's HTTP status (libGDX HttpStatus): written from the game's calls.
package com.badlogic.gdx.net;

public class HttpStatus {
    private final int statusCode;

    public HttpStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    /** E.g. 200. */
    public int getStatusCode() {
        return statusCode;
    }
}
