// Stand-in for the engine's GL (Gdx.gl): written from the game's calls; draws nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_BLEND = 0x0BE2;

    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }

    public void glEnable(int capability) {
    }
}
