// Stand-in for the engine's JSON reader (short name; libGDX Json): the same thing as Json.
package com.badlogic.gdx.utils;

public class o extends Json {
    /** fromJson. */
    public <T> T a(Class<T> type, String json) {
        return fromJson(type, json);
    }
}
