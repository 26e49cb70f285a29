// Stand-in for the engine's skin (libGDX scene2d.ui Skin): written from the game's calls; named fonts plus styles read from JSON.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.scenes.scene2d.utils.p;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The JSON: {"Kind": {"styleName": {"font": fontName, "up": regionName, "checked": regionName}}},
 * where Kind is Label, TextButton, ImageButton or Dialog, fonts are the names added with
 * a(name, font, BitmapFont.class) and regions are names in the skin's atlas.
 */
public class Skin {
    /** A widget style; TextButton.e_() returns its own. */
    public static class Style {
        public p up;
        public p checked;
        BitmapFont font;
    }

    private final TextureAtlas atlas;
    private final Map<String, Object> resources = new HashMap<>();
    private final Map<String, Style> styles = new HashMap<>();

    public Skin(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public void a(String name, Object resource, Class<?> type) {
        resources.put(name, resource);
    }

    /** Reads the styles from a JSON file. */
    public void a(com.badlogic.gdx.files.FileHandle file) {
        for (JsonValue kind = JsonValue.parse(file.readString()).child; kind != null; kind = kind.next) {
            for (JsonValue entry = kind.child; entry != null; entry = entry.next) {
                Style style = new Style();
                for (JsonValue field = entry.child; field != null; field = field.next) {
                    String value = field.asString();
                    switch (field.name) {
                        case "font" -> style.font = font(value);
                        case "up" -> style.up = drawable(value);
                        case "checked" -> style.checked = drawable(value);
                        default -> throw new IllegalArgumentException(
                                file.path() + ": unknown style field " + field.name + " in " + entry.name);
                    }
                }
                styles.put(kind.name + " " + entry.name, style);
            }
        }
    }

    Style style(String kind, String name) {
        Style style = styles.get(kind + " " + name);
        if (style == null) {
            throw new IllegalArgumentException("No " + kind + " style named " + name + " in the skin");
        }
        return style;
    }

    private BitmapFont font(String name) {
        if (!(resources.get(name) instanceof BitmapFont font)) {
            throw new IllegalArgumentException("No font named " + name + " in the skin");
        }
        return font;
    }

    private p drawable(String name) {
        ai region = atlas.a(name);
        if (region == null) {
            throw new IllegalArgumentException("No region named " + name + " in the skin's atlas");
        }
        return new p(region);
    }
}
