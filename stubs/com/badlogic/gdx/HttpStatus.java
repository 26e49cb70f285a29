// Stand-in for the engine's HTTP status: written from the game's calls.
package com.badlogic.gdx;

public class HttpStatus {
    /** Status code, e.g. 200. */
    public int a;

    public HttpStatus(int code) {
        this.a = code;
    }
}
