// Stand-in for the engine's preferences store: written from the game's calls; kept as a properties file.
package com.badlogic.gdx;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class n {
    private final File file;
    private final Properties values = new Properties();

    public n(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException ex) {
                throw new UncheckedIOException("Cannot read preferences " + file, ex);
            }
        }
    }

    /** The value, or "" if absent. */
    public String a(String key) {
        return values.getProperty(key, "");
    }

    /** Puts a value; flush writes it. */
    public void a(String key, String value) {
        values.setProperty(key, value);
    }

    /** Flush. */
    public void a() {
        flush();
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void flush() {
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            // Saved in plain properties format, unlike the engine's desktop preferences, which
            // store their file as XML.
            values.store(writer, null);
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot write preferences " + file, ex);
        }
    }
}
