// Stand-in for the engine's texture load parameters: written from the game's calls.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class y {
    /** Min filter. */
    public TextureFilter f;
    /** Mag filter. */
    public TextureFilter g;
    /** Mipmaps. */
    public boolean c;
}
