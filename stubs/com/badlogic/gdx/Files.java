// Stand-in for the engine's files (d_2.e): written from the game's calls; files are read from the classpath.
package com.badlogic.gdx;

public final class Files {
    /** An internal file: a path from the classpath root. */
    public com.badlogic.gdx.c.a b(String path) {
        return new com.badlogic.gdx.c.a(path);
    }
}
