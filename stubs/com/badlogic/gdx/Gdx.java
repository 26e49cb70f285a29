// Stand-in for the engine's globals (real names): set by the backend; the same objects as d_2's.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class Gdx {
    public static Application app;
    public static Net net;
    public static Input input;
    public static GL20 gl;
    public static Graphics graphics;

    private Gdx() {
    }
}
