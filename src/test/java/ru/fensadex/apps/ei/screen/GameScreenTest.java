/*
 * Plays the game screen end to end through GameDriver on a temporary preferences directory. Each
 * test starts a game from the menu, steers time by writing the timer's elapsed seconds and
 * advancing frames, taps what look() shows, and checks the screen text together with LevelState,
 * Coins and Preferences. Helpers count shown matches, tap the n-th match and run the clock out.
 */
package ru.fensadex.apps.ei.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.fensadex.apps.GameDriver;
import ru.fensadex.apps.ei.settings.Audio;
import ru.fensadex.apps.ei.settings.Coins;
import ru.fensadex.apps.ei.settings.Preferences;
import ru.fensadex.apps.game.LevelState;

/** Issue 4, jobs a, b, c, g, h, i: timer, game over and replay, pause, blinking, review, audio. */
class GameScreenTest {
    @TempDir
    File prefs;
    GameDriver d;
    GameScreen s;

    @BeforeEach
    void start() {
        // The driver resets the static stores first, so each test begins like a new process, with
        // 50 coins.
        d = new GameDriver(prefs);
    }

    /** Starts a game from the menu and lets the board come in. */
    static GameScreen play(GameDriver d) {
        // Passing false marks the tutorial as seen, so the normal board comes up instead of the
        // tutorial overlay.
        GameScreen s = d.newGame(false);
        d.app.advance(1);
        return s;
    }

    static int left(GameScreen s) {
        return s.timer.maxSeconds - s.timer.elapsed;
    }

    static int count(GameDriver d, String part) {
        // The -1 limit keeps trailing empty pieces, so the piece count minus one equals the number
        // of matches even when the text ends with part.
        return d.app.look().split(Pattern.quote(part), -1).length - 1;
    }

    /** Taps the n-th shown line (from 0) that contains part. */
    static void tapOn(GameDriver d, String part, int n) {
        for (String line : d.app.look().split("\n")) {
            // n counts down only on matching lines, so the n-th match from 0 is tapped, and the
            // early return allows only one tap.
            if (line.contains(part) && n-- == 0) {
                d.tapLine(line);
                return;
            }
        }
        fail("not shown: " + part + "\n" + d.app.look());
    }

    /** Lets the time run out. */
    static void timeUp(GameDriver d, GameScreen s) {
        // One second short of the limit; the 1.5 s advance lets the last second pass.
        s.timer.elapsed = s.timer.maxSeconds - 1;
        d.app.advance(1.5f);
    }

    @Test
    void timerTicksOffersTimeAtFourSecondsAndEndsTheGameAtZero() {
        s = play(d);
        d.app.advance(2);
        assertTrue(left(s) < 130);
        assertNotNull(d.line(String.valueOf(left(s))), d.app.look());
        // "Image 0 " lines are the used timer segments, none yet after two seconds.
        assertEquals(0, count(d, "Image 0 "));
        // Half minus one, then one second, reaches half: 8 of the 16 segments.
        s.timer.elapsed = s.timer.maxSeconds / 2 - 1;
        d.app.advance(1);
        assertEquals(8, count(d, "Image 0 "), "half the 16 segments are used");
        // The bar is redrawn directly without stepping frames; 20 seconds past the end still shows
        // 16 used segments.
        s.timer.elapsed = s.timer.maxSeconds + 20;
        s.timer.updateBar();
        assertEquals(16, count(d, "Image 0 "), "past the end all 16 segments are used");

        // Five seconds short plus one advanced second leaves 4, which brings up the low-time offer
        // and hides the board.
        s.timer.elapsed = s.timer.maxSeconds - 5;
        d.app.advance(1);
        assertNotNull(d.line("Only 4 seconds left!"));
        assertFalse(s.board.visible);
        d.tapText("Buy");
        // 34 left means the 4 remaining plus 30 bought.
        assertEquals(34, left(s));
        assertEquals(50 - LevelState.getTimePrice(), Coins.getInstance().coins);
        // The offer is raised again to check Continue, which closes it and shows the board once
        // more.
        s.timer.elapsed = s.timer.maxSeconds - 5;
        d.app.advance(1);
        d.tapText("Continue");
        d.app.advance(0.5f);
        assertNull(d.line("Little time left"));
        assertTrue(s.board.visible);

        // The following 4 s run out the last seconds, so the score 120 becomes the stored best at
        // level 1.
        LevelState.addScore(120);
        d.app.advance(4);
        assertEquals(0, count(d, "Cell "), "the board is cleared");
        assertNotNull(d.line("Game over"));
        // The indent of the matched line tells which 120 was found; six spaces is the one in the
        // dialog.
        assertTrue(d.line("120").startsWith("      Label"), "the score in the dialog: " + d.app.look());
        assertNotNull(d.line("This is your best result!"));
        assertEquals(120, Preferences.getInstance().getInt("bestScore", 0));
        assertEquals(1, Preferences.getInstance().getInt("bestLevel", 0));
    }

    @Test
    void gameOverReplaysTheLevelForCoinsOrStartsANewGame() {
        s = play(d);
        // Reaching level 2 first shows that Replay keeps the level instead of going back to 1.
        s.completeLevel();
        d.tapText("Next");
        d.app.advance(1);
        assertEquals(2, LevelState.getLevel());
        LevelState.addScore(40);
        timeUp(d, s);
        d.tapText("Replay");
        assertNotNull(d.line("Play this level again?"));
        // The first Replay asks for confirmation; the second costs 3 coins here, 50 to 47, clears
        // the score and deals a full 72-tile board, 12 by 6.
        d.tapText("Replay");
        d.app.advance(1);
        assertEquals(2, LevelState.getLevel());
        assertEquals(0, LevelState.getScore());
        assertEquals(47, Coins.getInstance().coins);
        assertTrue(s.board.visible);
        assertEquals(72, count(d, "Cell "));

        timeUp(d, s);
        d.tapText("New game");
        d.app.advance(1);
        assertEquals(1, LevelState.getLevel());
        assertEquals("", Preferences.getInstance().getString("game"));
        assertTrue(s.board.visible);

        timeUp(d, s);
        // Two coins are below the 3 a replay costs, so confirming shows Not enough coins and the
        // balance stays.
        Coins.getInstance().coins = 2;
        d.tapText("Replay");
        d.tapText("Replay");
        assertNotNull(d.line("Not enough coins"), d.app.look());
        assertEquals(2, Coins.getInstance().coins);
    }

    @Test
    void pauseButtonHidesTheBoardAndStopsTheTimerUntilTappedAgain() {
        s = play(d);
        d.tap(s.pauseButton);
        d.app.advance(0.5f);
        assertFalse(s.board.visible);
        assertNotNull(d.line("Pause"));
        int elapsed = s.timer.elapsed;
        // Three seconds pass while paused, and elapsed must not move.
        d.app.advance(3);
        assertEquals(elapsed, s.timer.elapsed);

        d.tap(s.pauseButton);
        d.app.advance(2.5f);
        assertTrue(s.board.visible);
        assertNull(d.line("Pause"));
        assertTrue(s.timer.elapsed > elapsed);

        // With the Shuffle dialog open, the pause tap lands under it and must do nothing, so after
        // Cancel the board shows and no Pause text does.
        d.tapText("Shuffle");
        d.tap(s.pauseButton);
        d.tapText("Cancel");
        d.app.advance(0.5f);
        assertTrue(s.board.visible, "the pause tap under the dialog did nothing");
        assertNull(d.line("Pause"));
    }

    @Test
    void buyButtonsBlinkInTheLastTenSecondsAndWhenIdle() {
        s = play(d);
        d.app.advance(1);
        assertEquals(0, count(d, "_warn"));
        // Eleven seconds short plus one second leaves 10, where the buy-time blink starts.
        s.timer.elapsed = s.timer.maxSeconds - 11;
        d.app.advance(1);
        boolean warned = false, plain = false;
        // Four half-second samples must see both pictures; the trailing space in the plain name
        // keeps it from matching the _warn one.
        for (int i = 0; i < 4; i++) {
            d.app.advance(0.5f);
            warned |= count(d, "btn_buy_time_warn") == 1;
            plain |= count(d, "btn_buy_time ") == 1;
        }
        assertTrue(warned && plain, "the buy-time button alternates");

        // Backdating the last action by 5 s makes the player idle, which starts the buy-mix blink.
        s.lastActionTime = System.currentTimeMillis() - 5000;
        warned = plain = false;
        for (int i = 0; i < 4; i++) {
            d.app.advance(0.5f);
            warned |= count(d, "btn_buy_mix_warn") == 1;
            plain |= count(d, "btn_buy_mix ") == 1;
        }
        assertTrue(warned && plain, "the buy-mix button alternates");
    }

    @Test
    void aBestLevelOfThreeAsksOnceForAReview() {
        // A best level of 3 brings the rating request; Rate prints action review and returns to
        // the menu, and the next game shows no request.
        Preferences.getInstance().putInt("bestLevel", 3);
        s = play(d);
        assertNotNull(d.line("Do you like the game? Please rate it."));
        d.tapText("Rate");
        d.app.advance(1);
        assertTrue(d.printed().contains("action review"), d.printed());
        assertTrue(d.game.screen instanceof MenuScreen, d.printed());
        s = play(d);
        assertNull(d.line("Rate the game"));
        assertTrue(s.board.visible);

        // The second driver resets the stores, so best level 4 is put into its fresh preferences;
        // Cancel there goes straight into play at level 1.
        GameDriver other = new GameDriver(new File(prefs, "other"));
        Preferences.getInstance().putInt("bestLevel", 4);
        s = play(other);
        other.tapText("Cancel");
        other.app.advance(1);
        assertTrue(s.board.visible);
        assertEquals(1, LevelState.getLevel());
    }

    @Test
    void musicAndSoundButtonsToggleAndAreKeptBetweenRuns() {
        play(d);
        tapOn(d, "btn_music_on", 0);
        tapOn(d, "btn_sound_on", 0);
        assertFalse(Audio.musicOn);
        assertFalse(Audio.soundOn);
        assertEquals(1, count(d, "btn_music_off"));
        assertEquals(1, count(d, "btn_sound_off"));

        // A new driver resets the statics, so both off settings must come back from the
        // preferences files in the same directory.
        GameDriver again = new GameDriver(prefs);
        play(again);
        assertFalse(Audio.musicOn || Audio.soundOn);
        assertEquals(1, count(again, "btn_music_off"), again.app.look());
        assertEquals(1, count(again, "btn_sound_off"));
    }

    @Test
    void theBestScoreIsKeptUnlessBeaten() {
        Preferences store = Preferences.getInstance();
        s = play(d);
        LevelState.addScore(500);
        timeUp(d, s);
        d.tapText("New game");
        d.app.advance(1);
        s.completeLevel();
        d.tapText("Next");
        d.app.advance(1);
        // Tops the total up to exactly 500 at level 2, equal to the kept best, so neither best
        // score nor best level changes.
        LevelState.addScore(500 - LevelState.getTotal());
        timeUp(d, s);
        assertNull(d.line("This is your best result!"));
        assertNotNull(d.line("Best score"));
        assertTrue(d.line("500").startsWith("    Label"), d.app.look());
        assertEquals(500, store.getInt("bestScore", 0));
        assertEquals(1, store.getInt("bestLevel", 0), "an equal score at level 2 is no new best");
    }
}
