/*
 * Drives the whole app through GameDriver to check the main menu: leaving a game saves it and
 * Continue restores it, Help runs the tutorial, the music and sound toggles persist, the games
 * banner loads from a local BannerServer, and screen and event lines reach the platform. The
 * helpers supply inputs and snapshots. playPair finds and plays a joinable pair, shown turns what
 * the player sees into one comparable string, and tapPicture taps a drawable by name in the scene
 * dump. The audio test builds a second and third GameDriver on the same prefs folder to read back
 * what the earlier one saved.
 */
package ru.fensadex.apps.ei.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import banner.BannerServer;
import ru.fensadex.apps.GameDriver;
import ru.fensadex.apps.ei.actor.Cell;
import ru.fensadex.apps.ei.mygames.GameItem;
import ru.fensadex.apps.ei.mygames.GamesPanel;
import ru.fensadex.apps.ei.settings.Audio;
import ru.fensadex.apps.ei.settings.MoveChecker;
import ru.fensadex.apps.ei.settings.Preferences;
import ru.fensadex.apps.game.Config;
import ru.fensadex.apps.game.LevelState;

class MenuTest {
    /**
     * A fresh folder for each test, handed to every GameDriver built in this class.
     */
    @TempDir
    File prefs;

    /** Taps the first pair that can be joined, then lets the fly-away and the shift end. */
    private static void playPair(GameDriver driver, GameScreen game) {
        Cell[][] tiles = game.board.tiles;
        // Tries every ordered pair of board slots and takes the first two distinct non-null cells
        // with equal values that MoveChecker.canReach accepts; the tiles array's empty border
        // slots are null and are skipped.
        for (Cell[] row : tiles) for (Cell a : row) for (Cell[] row2 : tiles) for (Cell b : row2) {
            if (a != null && b != null && a != b && a.value.equals(b.value)
                    && MoveChecker.canReach(tiles, a.position, b.position)) {
                driver.tap(a);
                driver.tap(b);
                // Lets the removal and the shift finish, so a second playPair sees the repacked
                // board rather than cells still in motion.
                driver.app.advance(1);
                return;
            }
        }
        // Reached only when no two equal tiles can reach each other, which makes the test fail
        // instead of silently playing nothing.
        fail("no pair to play");
    }

    /** The level, score, timer and prices, and the board as the player sees it. */
    private static String shown(GameDriver driver, GameScreen game) {
        // The subSet bounds keep every scene line that starts with two spaces and "Cell ", because
        // '~' sorts above space, digits and letters; the TreeSet sorts them, so drawing order
        // doesn't affect the comparison, and it drops duplicate lines.
        return game.levelLabel.describe() + game.scoreLabel.describe() + game.timer.elapsed + "/"
                + game.timer.maxSeconds + " " + LevelState.getTimePrice() + LevelState.getMixPrice()
                + new TreeSet<>(List.of(driver.app.look().split("\n"))).subSet("  Cell ", "  Cell~");
    }

    /** Taps the centre of the first thing on the screen that shows this picture. */
    private static void tapPicture(GameDriver driver, String picture) {
        // The spaces around the name stop a partial name from matching; if no line matches, null
        // is passed on to tapLine.
        driver.tapLine(driver.app.look().lines().filter(l -> l.contains(" " + picture + " ")).findFirst().orElse(null));
    }

    /**
     * Plays two pairs, lets 3 seconds run so the timer and score are non-trivial, then checks that
     * Continue builds a new GameScreen showing exactly the same snapshot.
     */
    @Test
    void backSavesTheGameAndContinueRestoresIt() {
        GameDriver driver = new GameDriver(prefs);
        GameScreen game = driver.newGame(false);
        playPair(driver, game);
        playPair(driver, game);
        driver.app.advance(3);
        String before = shown(driver, game);
        driver.app.back();
        driver.app.advance(1.5f);
        String menu = driver.app.look();
        assertTrue(menu.contains("\"Continue\" 830,533") && menu.contains("\"New game\" 830,398"), menu);
        driver.tapText("Continue");
        driver.app.advance(0.5f);
        GameScreen restored = (GameScreen) driver.game.screen;
        assertNotSame(game, restored);
        assertEquals(before, shown(driver, restored));

        // New game clears the saved "game" preference to an empty string as soon as it is tapped,
        // before the next screen is advanced into.
        driver.app.back();
        driver.app.advance(1.5f);
        driver.tapText("New game");
        assertEquals("", Preferences.getInstance().getString("game"));
        driver.app.advance(1);
        GameScreen fresh = (GameScreen) driver.game.screen;
        // describe() gives quoted text, so this reads level "1", score "0" and a saved board of 72
        // tiles.
        assertEquals("\"1\"\"0\"72", fresh.levelLabel.describe() + fresh.scoreLabel.describe() + fresh.board.saveTiles().size);
    }

    @Test
    void helpShowsTheTutorialThenNormalPlay() {
        GameDriver driver = new GameDriver(prefs);
        // The flag starts true so the test can see the tutorial clear it on its second page and
        // set it again once the tutorial ends.
        Preferences.getInstance().putBoolean("tutorial", true);
        driver.tapText("Help");
        driver.app.advance(5);
        GameScreen game = (GameScreen) driver.game.screen;
        String look = driver.app.look();
        for (String shown : new String[] {"Tutorial 0,0 1280x800", "right_line1 ", "right_line2 ", "right_line3 ",
                "right_line4 ", "right_text_bg ", "Cell 1 69,88 ", "Cell 3 161,88 "}) {
            assertTrue(look.contains(shown), shown + " in\n" + look);
        }
        // The tutorial board holds 64 tiles, not a full 72, and its timer doesn't run while the
        // pages are shown.
        assertEquals(64, game.board.saveTiles().size);
        assertEquals(0, game.timer.elapsed);

        // A tap at the centre of the 1280x800 screen turns to the page about an incorrect pair,
        // which replaces every right_ picture.
        driver.app.tap(640, 400);
        driver.app.advance(5);
        look = driver.app.look();
        for (String shown : new String[] {"incorrect_line1 ", "incorrect_line2 ", "incorrect_line3 ",
                "incorrect_tip1 ", "incorrect_tip2 ", "incorrect_text_bg "}) {
            assertTrue(look.contains(shown), shown + " in\n" + look);
        }
        assertFalse(look.contains("right_"), look);
        assertEquals(0, game.timer.elapsed);
        assertFalse(Preferences.getInstance().getBoolean("tutorial", false));

        driver.app.tap(640, 400);
        driver.app.advance(3);
        assertTrue(Preferences.getInstance().getBoolean("tutorial", false));
        game = (GameScreen) driver.game.screen;
        assertFalse(driver.app.look().contains("Tutorial"), driver.app.look());
        // After the last page, ordinary level 1 starts with a full 72-tile board and its timer
        // running.
        assertEquals("\"1\"72", game.levelLabel.describe() + game.board.saveTiles().size);
        assertTrue(game.timer.elapsed > 0);
    }

    @Test
    void backInTheTutorialReturnsToTheMenuWhereNewGameOpensItAgain() {
        // Leaving the tutorial with back goes to the menu instead of exiting, and offers no
        // Continue, so the tutorial leaves no saved game behind.
        GameDriver driver = new GameDriver(prefs);
        driver.tapText("Help");
        driver.app.advance(1);
        driver.app.back();
        driver.app.advance(1.5f);
        assertFalse(driver.app.isExited());
        assertNull(driver.line("Continue"), driver.app.look());
        driver.newGame(true);
        assertTrue(driver.app.look().contains("right_text_bg"), driver.app.look());
    }

    @Test
    void musicAndSoundButtonsToggleAndAreKeptBetweenRuns() {
        GameDriver driver = new GameDriver(prefs);
        tapPicture(driver, "btn_music_on");
        tapPicture(driver, "btn_sound_on");
        // Audio.musicOn and Audio.soundOn are static, so they can be checked directly after the
        // taps.
        assertFalse(Audio.musicOn || Audio.soundOn);
        // A new driver on the same folder must show both buttons in their off pictures, which
        // proves both choices were saved.
        driver = new GameDriver(prefs);
        assertTrue(driver.app.look().contains("btn_music_off 1189,465"), driver.app.look());
        assertTrue(driver.app.look().contains("btn_sound_off 1195,340"), driver.app.look());
        assertFalse(Audio.musicOn || Audio.soundOn);
        driver.newGame(false);
        // Music is turned back on from inside a game; the third driver then shows music on and
        // sound still off.
        tapPicture(driver, "btn_music_off");
        assertTrue(Audio.musicOn && !Audio.soundOn);
        driver = new GameDriver(prefs);
        assertTrue(driver.app.look().contains("btn_music_on checked"), driver.app.look());
        assertTrue(driver.app.look().contains("btn_sound_off"), driver.app.look());
        Preferences.getInstance().putString("note", "kept");
        assertEquals("kept", Preferences.getInstance().getString("note"));
    }

    @Test
    void theBannerShowsAGameThatOpensOnATapAndSwapsEvery10Seconds() throws Exception {
        // Port 0 gives a free port; the captured System.out is where the banner's "open URI" lines
        // are read from.
        BannerServer server = BannerServer.start(0, new File("stubs/banner/www"));
        PrintStream oldOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            GameDriver driver = new GameDriver(prefs, server.getBaseUrl() + "/ei.json");
            GamesPanel panel = ((MenuScreen) driver.game.screen).mygamesWidget;
            // Polls up to 100 times, 50 ms apart, stepping the app each time so results fetched
            // off the game loop get applied.
            for (int wait = 0; wait < 100 && !loaded(panel); wait++) {
                Thread.sleep(50);
                driver.app.step(0.005f);
            }
            assertTrue(loaded(panel), "the games list and its pictures did not arrive");
            Set<String> opened = new HashSet<>();
            // At most 8 rounds, stopping once two different addresses were opened; each round
            // checks the address holds after 8 seconds, then adds 2 more to pass the 10-second
            // swap.
            for (int swap = 0; swap < 8 && opened.size() < 2; swap++) {
                String game = open(driver, out);
                driver.app.advance(8);
                assertEquals(game, open(driver, out));
                driver.app.advance(2);
                opened.add(game);
            }
            assertEquals(2, opened.size(), opened.toString());
        } finally {
            System.setOut(oldOut);
            server.stop();
        }
    }

    @Test
    void anEmptyGamesListIsTakenOnTheGameLoopAndLeavesTheBannerEmpty(@TempDir File www) throws Exception {
        Files.writeString(new File(www, "ei.json").toPath(), "{\"width\": 400, \"height\": 120, \"games\": []}");
        BannerServer server = BannerServer.start(0, www);
        try {
            GameDriver driver = new GameDriver(prefs);
            // Set after the driver is built, so only the GamesPanel made below reads this address.
            Config.gamesListUrl = server.getBaseUrl() + "/ei.json";
            GamesPanel panel = new GamesPanel();
            // Half a second without stepping the app; items still being null shows the list is
            // applied only when the game loop runs.
            Thread.sleep(500);
            assertNull(panel.items, "the list was taken off the game loop");
            for (int wait = 0; wait < 100 && panel.items == null; wait++) {
                Thread.sleep(20);
                driver.app.step(0.005f);
            }
            assertEquals(0, panel.items.size);
            // Running 11 seconds passes one swap time with no items to swap to.
            driver.app.advance(11);
        } finally {
            server.stop();
        }
    }

    /**
     * True only when the list has arrived and every item has a non-zero width, which the tests
     * take as its picture having loaded.
     */
    private static boolean loaded(GamesPanel panel) {
        if (panel.items == null) {
            return false;
        }
        for (GameItem item : panel.items) {
            if (item.width == 0) {
                return false;
            }
        }
        return true;
    }

    /** Taps the banner's picture and returns the address it opened. */
    private static String open(GameDriver driver, ByteArrayOutputStream out) {
        String look = driver.app.look();
        // The banner must sit at 440,5 as a 400x120 panel holding a single item with a pixmap
        // button.
        assertTrue(look.contains("GamesPanel 440,5 400x120\n  GameItem 440,5 400x120\n    ImageButton pixmap"), look);
        // Clears earlier output so the match below can come only from this tap.
        out.reset();
        tapPicture(driver, "pixmap");
        Matcher m = Pattern.compile("open URI (http://127\\.0\\.0\\.1:\\d+/games/[a-z0-9-]+\\.html)").matcher(out.toString());
        assertTrue(m.find(), out.toString());
        return m.group(1);
    }

    @Test
    void screensAndEventsReachThePlatform() {
        GameDriver driver = new GameDriver(prefs);
        driver.newGame(false);
        driver.tapText("Add time");
        driver.app.back();
        driver.app.advance(1);
        // The log must show the menu, the game, the BuyTime event sent when Add time opens its
        // dialog, and the menu again after back.
        assertEquals("screen MenuScreen\nscreen GameScreen\nevent BuyTime Open\nscreen MenuScreen\n", driver.printed());
    }
}
