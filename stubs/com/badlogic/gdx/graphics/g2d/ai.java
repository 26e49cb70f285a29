// Stand-in for the engine's texture region: written from the game's calls; a named rectangle of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class ai {
    /** Hook: the atlas region name, or the texture's path. */
    public String name;
    /** Hook. */
    public Texture texture;
    /** Width in pixels. */
    public int q;
    /** Height in pixels. */
    public int r;
    /** v and v2: n > p means flipped vertically. */
    public float n;
    public float p;
    private float u;
    private float u2;

    public ai(Texture texture) {
        this(texture, texture.path, 0, 0, texture.getWidth(), texture.getHeight());
    }

    ai(Texture texture, String name, int x, int y, int width, int height) {
        this.texture = texture;
        this.name = name;
        this.q = width;
        this.r = height;
        this.u = (float) x / texture.getWidth();
        this.u2 = (float) (x + width) / texture.getWidth();
        this.n = (float) y / texture.getHeight();
        this.p = (float) (y + height) / texture.getHeight();
    }

    /** Flips horizontally and/or vertically. */
    public void a(boolean x, boolean y) {
        if (x) {
            float swap = u;
            u = u2;
            u2 = swap;
        }
        if (y) {
            float swap = n;
            n = p;
            p = swap;
        }
    }
}
