// Stand-in for the engine's globals (short names; libGDX Gdx): set by the backend; the same objects as Gdx's.
package com.badlogic.gdx;

public final class d_2 {
    /** The application, as Gdx.app. */
    public static Application a;
    /** The input, as Gdx.input. */
    public static Input d;
    /** The files. */
    public static Files e;

    private d_2() {
    }
}
