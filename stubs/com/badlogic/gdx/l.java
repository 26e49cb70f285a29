// Stand-in for the engine's HTTP response: written from the game's calls.
package com.badlogic.gdx;

import java.nio.charset.StandardCharsets;

public class l {
    private final HttpStatus status;
    private final byte[] body;

    public l(int statusCode, byte[] body) {
        this.status = new HttpStatus(statusCode);
        this.body = body;
    }

    /** The body as text (UTF-8). */
    public String b() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as bytes. */
    public byte[] a() {
        return body;
    }

    public HttpStatus c() {
        return status;
    }
}
