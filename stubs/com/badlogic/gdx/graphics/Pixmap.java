// Stand-in for the engine's pixmap: written from the game's calls; keeps only the picture's size.
package com.badlogic.gdx.graphics;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class Pixmap {
    final int width;
    final int height;

    /** Reads the size from the picture's header (PNG, JPEG, ...). */
    public Pixmap(byte[] data, int length) {
        int[] size = readSize(data, length, "pixmap data");
        this.width = size[0];
        this.height = size[1];
    }

    /** Nothing to free: no pixels are kept. */
    public void dispose() {
    }

    static int[] readSize(byte[] data, int length, String what) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data, 0, length))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                throw new IllegalArgumentException("Not a picture: " + what);
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                return new int[] {reader.getWidth(0), reader.getHeight(0)};
            } finally {
                reader.dispose();
            }
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot read picture: " + what, ex);
        }
    }
}
