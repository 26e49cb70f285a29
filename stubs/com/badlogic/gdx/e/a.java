// Stand-in for the engine's HTTP request builder: written from the game's calls.
package com.badlogic.gdx.e;

import com.badlogic.gdx.k;

public class a {
    /** Prefix put before every URL. */
    public static String a = "";
    /** Default timeout in milliseconds. */
    public static int b = 1000;

    /** The request being built. */
    public k d;

    /** Checks that a request is being built. */
    public void a() {
        if (d == null) {
            throw new IllegalStateException("No request is being built.");
        }
    }
}
