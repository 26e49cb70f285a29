package ru.fensadex.apps;

import com.badlogic.gdx.backends.text.TextApplication;
import com.badlogic.gdx.scenes.scene2d.b;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.fensadex.apps.desktop.DesktopPlatform;
import ru.fensadex.apps.ei.screen.GameScreen;
import ru.fensadex.apps.ei.settings.ActionQueue;
import ru.fensadex.apps.ei.settings.Coins;
import ru.fensadex.apps.ei.settings.Preferences;
import ru.fensadex.apps.game.Config;
import ru.fensadex.apps.game.LevelState;
import ru.fensadex.apps.game.MainGame;

/**
 * Runs the game as the desktop start does, on the engine's text stand-in, with time stepped by
 * hand; taps go through the stage as a player's would.
 */
public final class GameDriver {
    private static final Pattern LOOK_LINE = Pattern.compile("(-?\\d+),(-?\\d+) (\\d+)x(\\d+)$");

    public final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    public final DesktopPlatform platform = new DesktopPlatform(new PrintStream(printed, true));
    public final MainGame game;
    public final TextApplication app;

    /** Where the menu asks for the games list: this machine, where no banner server listens. */
    public static final String NO_BANNER = "http://127.0.0.1:1/ei.json";

    public GameDriver(File prefsDir) {
        this(prefsDir, NO_BANNER);
    }

    /**
     * Starts the game with preferences kept in prefsDir and the games list at bannerUrl, and waits
     * until the menu has settled.
     */
    public GameDriver(File prefsDir, String bannerUrl) {
        newProcess();
        Config.gamesListUrl = bannerUrl;
        game = new MainGame(platform, "ei");
        platform.game = game;
        app = new TextApplication(game, prefsDir);
        app.advance(1.5f);
    }

    /** The game keeps its stores in statics: a new run starts without them, as a new process would. */
    public static void newProcess() {
        reset(Preferences.class);
        reset(Coins.class);
        ActionQueue.clear();
        LevelState.reset();
        Config.gamesListUrl = NO_BANNER;
    }

    private static void reset(Class<?> type) {
        try {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** New game from the menu; the tutorial is marked as seen first unless tutorial is true. */
    public GameScreen newGame(boolean tutorial) {
        if (!tutorial) {
            Preferences.getInstance().putBoolean("tutorial", true);
        }
        tapText("New game");
        app.advance(0.7f);
        return (GameScreen) game.screen;
    }

    /** The line of look() that shows this text, the topmost one if several do, or null. */
    public String line(String text) {
        String found = null;
        for (String line : app.look().split("\n")) {
            if (line.contains("\"" + text + "\"")) {
                found = line;
            }
        }
        return found;
    }

    /** Taps the centre of what shows the text on the screen, then lets a few frames run. */
    public void tapText(String text) {
        tapLine(line(text));
    }

    /** Taps the centre of the rectangle that a line of look() gives, then lets a few frames run. */
    public void tapLine(String line) {
        Matcher m = LOOK_LINE.matcher(line == null ? "" : line);
        if (!m.find()) {
            throw new AssertionError("not on the screen: " + line + "\n" + app.look());
        }
        app.tap(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(3)) / 2f,
                Integer.parseInt(m.group(2)) + Integer.parseInt(m.group(4)) / 2f);
        app.advance(0.1f);
    }

    /** Taps the centre of an actor, found through its parents' positions. */
    public void tap(b actor) {
        float x = actor.width / 2;
        float y = actor.height / 2;
        for (b a = actor; a != null; a = a.parent) {
            x += a.x;
            y += a.y;
        }
        app.tap(x, y);
    }

    public String printed() {
        return printed.toString();
    }
}
