// Stand-in for the engine's i18n bundle: written from the game's calls; reads a UTF-8 properties file.
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class m {
    /** The bundle's locale. */
    public Locale a = Locale.ENGLISH;
    private final Properties texts = new Properties();

    public m(com.badlogic.gdx.files.FileHandle file) {
        try {
            texts.load(new StringReader(file.readString()));
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot read " + file.path(), ex);
        }
    }

    /** The text for key; a missing key is an error. */
    public String a(String key) {
        String text = texts.getProperty(key);
        if (text == null) {
            throw new MissingResourceException("No text for key " + key, "m", key);
        }
        return text;
    }

    /** The text for key with {0}-style arguments filled in (java.text.MessageFormat). */
    public String a(String key, Object... arguments) {
        return new MessageFormat(a(key), a).format(arguments);
    }
}
