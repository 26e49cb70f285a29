/*
 * Starts the game as a fresh process would and checks the text run: typed look, back, look
 * commands show the menu with its buttons and end the program, and tapping Exit ends it too.
 */
package ru.fensadex.apps.desktop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.backends.text.TextApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.fensadex.apps.GameDriver;
import ru.fensadex.apps.game.MainGame;

class StartTest {
    @TempDir
    File prefs;

    @Test
    void typedCommandsShowTheMenuAndBackEndsTheProgram() {
        GameDriver.newProcess();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DesktopPlatform platform = new DesktopPlatform(new PrintStream(out, true));
        MainGame game = new MainGame(platform, "ei");
        platform.game = game;
        TextApplication app = new TextApplication(game, prefs);
        // The platform and the text run write into the same buffer, so screen events and look
        // output can be searched together.
        app.run(new ByteArrayInputStream("look\nback\nlook\n".getBytes()), new PrintStream(out, true));
        String screen = out.toString();
        assertTrue(screen.contains("screen MenuScreen"), screen);
        // The on pictures for music and sound show that both settings start switched on in an
        // empty preferences directory.
        for (String shown : new String[] {"Label \"Pairs\"", "TextButton \"New game\"", "TextButton \"Help\"",
                "TextButton \"Exit\"", "TextButton \"50\"", "btn_music_on", "btn_sound_on"}) {
            assertTrue(screen.contains(shown), shown + " in\n" + screen);
        }
        assertTrue(app.isExited());
    }

    @Test
    void exitOnTheMenuEndsTheProgram() {
        GameDriver driver = new GameDriver(prefs);
        driver.tapText("Exit");
        assertTrue(driver.app.isExited());
    }
}
