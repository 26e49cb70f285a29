// Stand-in for the engine's font generator parameters: written from the game's calls.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class d {
    /** Size in pixels. */
    public int a = 16;
    /** Characters to generate. */
    public String o;
    /** Flip. */
    public boolean r;
    public boolean s;
    /** Min filter. */
    public TextureFilter t = TextureFilter.Nearest;
    /** Mag filter. */
    public TextureFilter u = TextureFilter.Nearest;
}
