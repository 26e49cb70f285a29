// Stand-in for the engine's asset manager: written from the game's calls; loads files from the classpath.
package com.badlogic.gdx.a;

import com.badlogic.gdx.a.a.y;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.m;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads every queued asset at once, from the classpath, on the first call of a() and then returns
 * true, whereas libGDX's AssetManager loads bit by bit over repeated update calls; a() must run
 * before a path is fetched.
 */
public class f {
    private final List<Queued> queue = new ArrayList<>();
    private final Map<String, Object> loaded = new LinkedHashMap<>();

    private record Queued(String path, Class<?> type, y parameters) {
    }

    /** Queues a load. */
    public void b(String path, Class<?> type) {
        queue.add(new Queued(path, type, null));
    }

    /** Queues a texture load with parameters. */
    public void a(String path, Class<?> type, y parameters) {
        queue.add(new Queued(path, type, parameters));
    }

    /** Loads everything queued; true once all is loaded. A missing file is an error. */
    public boolean a() {
        while (!queue.isEmpty()) {
            Queued next = queue.remove(0);
            // A path that is already loaded is skipped here, with no reference count as in libGDX.
            if (!loaded.containsKey(next.path())) {
                loaded.put(next.path(), load(next));
            }
        }
        return true;
    }

    /** A loaded asset. */
    public <T> T a(String path, Class<T> type) {
        Object asset = loaded.get(path);
        if (asset == null) {
            throw new IllegalStateException("Asset not loaded: " + path);
        }
        if (!type.isInstance(asset)) {
            throw new IllegalStateException("Asset " + path + " is a " + asset.getClass().getSimpleName()
                    + ", not a " + type.getSimpleName());
        }
        return type.cast(asset);
    }

    public void dispose() {
        for (Object asset : loaded.values()) {
            if (asset instanceof Texture texture) {
                texture.dispose();
            } else if (asset instanceof TextureAtlas atlas) {
                atlas.dispose();
            } else if (asset instanceof com.badlogic.gdx.b.a music) {
                music.dispose();
            } else if (asset instanceof com.badlogic.gdx.b.c sound) {
                sound.dispose();
            }
        }
        loaded.clear();
        queue.clear();
    }

    private static Object load(Queued item) {
        com.badlogic.gdx.files.FileHandle file = new com.badlogic.gdx.files.FileHandle(item.path());
        Class<?> type = item.type();
        if (type == TextureAtlas.class) {
            return new TextureAtlas(file);
        }
        if (type == Texture.class) {
            y parameters = item.parameters();
            Texture texture = new Texture(file, parameters != null && parameters.c);
            if (parameters != null && parameters.f != null && parameters.g != null) {
                texture.b(parameters.f, parameters.g);
            }
            return texture;
        }
        if (type == com.badlogic.gdx.b.a.class) {
            return new com.badlogic.gdx.b.a(file);
        }
        if (type == com.badlogic.gdx.b.c.class) {
            return new com.badlogic.gdx.b.c(file);
        }
        if (type == m.class) {
            return new m(new com.badlogic.gdx.files.FileHandle(item.path() + ".properties"));
        }
        throw new IllegalArgumentException("No loader for " + type.getName() + ": " + item.path());
    }
}
