// Stand-in for the engine's font generator: written from the game's calls; makes fonts that only know their size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class b {
    public b(com.badlogic.gdx.files.FileHandle file) {
        if (!file.exists()) {
            throw new IllegalStateException("Font file not found on the classpath: " + file.path());
        }
    }

    /** Generates a font of parameter.a pixels. */
    public BitmapFont a(d parameter) {
        BitmapFont font = new BitmapFont();
        font.size = parameter.a;
        return font;
    }

    public void dispose() {
    }
}
