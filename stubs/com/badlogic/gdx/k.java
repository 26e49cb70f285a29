// Stand-in for the engine's HTTP request: written from the game's calls.
package com.badlogic.gdx;

public class k {
    /** Method, e.g. "GET". */
    public String a;
    /** URL. */
    public String b;
    /** Timeout in milliseconds; 0 or less means none. */
    public int d;
    /** Body to send, or null. */
    public String e;

    public k() {
    }

    public k(String method) {
        this.a = method;
    }
}
