// Stand-in for the engine's bitmap font: written from the game's calls; keeps only its pixel size.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
    /** Hook: pixel size, set by the font generator. */
    public int size;

    public void dispose() {
    }
}
