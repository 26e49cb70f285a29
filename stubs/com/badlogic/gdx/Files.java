// Stand-in for the engine's files (Gdx.files): written from the game's calls; files are read from the classpath.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public final class Files {
    /** An internal file: a path from the classpath root. */
    public FileHandle internal(String path) {
        return new FileHandle(path);
    }
}
