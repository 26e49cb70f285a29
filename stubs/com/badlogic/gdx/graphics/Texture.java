// Stand-in for the engine's texture: written from the game's calls; keeps the picture's name and size, draws nothing.
package com.badlogic.gdx.graphics;

public class Texture {
    public enum TextureFilter {
        Linear, MipMap, Nearest
    }

    /** Hook: the file name, e.g. "textures/splash.jpg", or "pixmap". */
    public String path;
    private final int width;
    private final int height;
    private TextureFilter minFilter = TextureFilter.Nearest;
    private TextureFilter magFilter = TextureFilter.Nearest;

    public Texture(com.badlogic.gdx.files.FileHandle file, boolean mipmaps) {
        this.path = file.path();
        byte[] data = file.readBytes();
        int[] size = Pixmap.readSize(data, data.length, path);
        this.width = size[0];
        this.height = size[1];
    }

    public Texture(Pixmap pixmap) {
        this.path = "pixmap";
        this.width = pixmap.width;
        this.height = pixmap.height;
    }

    /** Sets the min and mag filters. */
    public void b(TextureFilter min, TextureFilter mag) {
        this.minFilter = min;
        this.magFilter = mag;
    }

    public void dispose() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
