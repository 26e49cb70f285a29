// Stand-in for the engine's texture atlas: written from the game's calls; reads a plain text atlas file.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The atlas file: pages separated by blank lines. A page starts with its picture's file name (beside
 * the atlas file); then each region is a name line followed by indented "xy: X, Y" and "size: W, H"
 * lines (pixels, from the picture's top left). Other unindented "key: value" lines are ignored.
 */
public class TextureAtlas {
    private final Map<String, ai> regions = new HashMap<>();
    private final List<Texture> pages = new ArrayList<>();

    public TextureAtlas(com.badlogic.gdx.files.FileHandle file) {
        String path = file.path();
        String folder = path.substring(0, path.lastIndexOf('/') + 1);
        Texture page = null;
        boolean pageNext = true;
        String name = null;
        int[] xy = null;
        int[] size = null;
        for (String line : file.readString().split("\r?\n")) {
            boolean regionEnds = line.isBlank() || !Character.isWhitespace(line.charAt(0));
            if (regionEnds && name != null) {
                addRegion(path, page, name, xy, size);
                name = null;
            }
            if (line.isBlank()) {
                pageNext = true;
            } else if (Character.isWhitespace(line.charAt(0))) {
                if (name == null) {
                    throw new IllegalArgumentException(path + ": region property outside a region: " + line);
                }
                String[] keyValue = line.trim().split(":", 2);
                if (keyValue[0].equals("xy")) {
                    xy = pair(path, line, keyValue);
                } else if (keyValue[0].equals("size")) {
                    size = pair(path, line, keyValue);
                }
            } else if (pageNext) {
                page = new Texture(new com.badlogic.gdx.files.FileHandle(folder + line.trim()), false);
                pages.add(page);
                pageNext = false;
            } else if (!line.contains(":")) {
                name = line.trim();
                xy = null;
                size = null;
            }
        }
        if (name != null) {
            addRegion(path, page, name, xy, size);
        }
    }

    /** The region with this name, or null. */
    public ai a(String name) {
        return regions.get(name);
    }

    public void dispose() {
        for (Texture page : pages) {
            page.dispose();
        }
    }

    private void addRegion(String path, Texture page, String name, int[] xy, int[] size) {
        if (xy == null || size == null) {
            throw new IllegalArgumentException(path + ": region " + name + " needs xy and size");
        }
        if (xy[0] < 0 || xy[1] < 0 || xy[0] + size[0] > page.getWidth() || xy[1] + size[1] > page.getHeight()) {
            throw new IllegalArgumentException(path + ": region " + name + " lies outside " + page.path);
        }
        regions.put(name, new ai(page, name, xy[0], xy[1], size[0], size[1]));
    }

    private static int[] pair(String path, String line, String[] keyValue) {
        String[] parts = keyValue.length < 2 ? new String[0] : keyValue[1].split(",");
        if (parts.length != 2) {
            throw new IllegalArgumentException(path + ": expected two numbers: " + line);
        }
        return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }
}
