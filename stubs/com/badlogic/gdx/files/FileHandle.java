// Stand-in for the engine's file handle (libGDX FileHandle): written from the game's calls; reads a file from the classpath root.
package com.badlogic.gdx.files;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads paths only as classpath resources, whereas libGDX's FileHandle also reads local and
 * absolute files.
 */
public class FileHandle {
    private final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }

    public boolean exists() {
        return loader().getResource(path) != null;
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public byte[] readBytes() {
        try (InputStream in = loader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("File not found on the classpath: " + path);
            }
            return in.readAllBytes();
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot read " + path, ex);
        }
    }

    private static ClassLoader loader() {
        return FileHandle.class.getClassLoader();
    }
}
