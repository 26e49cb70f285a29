// Stand-in for the engine's region drawable: written from the game's calls; wraps a texture region.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.ai;

public class p {
    /** Hook: the wrapped region (widgets read its size and name). */
    public final ai region;

    public p(ai region) {
        this.region = region;
    }
}
