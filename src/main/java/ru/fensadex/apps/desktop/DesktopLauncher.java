package ru.fensadex.apps.desktop;

import com.badlogic.gdx.backends.text.TextApplication;

import java.io.File;

import ru.fensadex.apps.game.Config;
import ru.fensadex.apps.game.MainGame;

/**
 * Starts the game on the engine's text stand-in: typed commands on standard input stand in for
 * the touchscreen, and `look` prints the screen.
 */
public final class DesktopLauncher {

    /**
     * Settings: banner.url (the games list, on this machine) and prefs.dir (where preferences are
     * kept between runs).
     */
    public static void main(String[] args) {
        Config.gamesListUrl = System.getProperty("banner.url", "http://127.0.0.1:8765/ei.json");
        DesktopPlatform platform = new DesktopPlatform(System.out);
        MainGame game = new MainGame(platform, "ei");
        platform.game = game;
        File prefsDir = new File(System.getProperty("prefs.dir", System.getProperty("user.home") + "/.ei"));
        new TextApplication(game, prefsDir).run(System.in, System.out);
        System.exit(0);
    }
}
