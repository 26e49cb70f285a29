// Stand-in for the engine's globals (libGDX Gdx): set by the backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class Gdx {
    public static Application app;
    public static Net net;
    public static Input input;
    public static Files files;
    public static GL20 gl;
    public static Graphics graphics;

    private Gdx() {
    }
}
