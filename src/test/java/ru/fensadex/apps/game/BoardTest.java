/*
 * Tests the basic board flow of a new game: the starting board, selection and pair removal, the
 * shift and the tap lockout after a pair, clearing a level, and the dialog shown when no pair is
 * left. The static helpers are shared with BoardRulesTest: arrange writes a layout string onto the
 * board through restoreTiles, dump reads it back and checks each tile sits and is drawn at its
 * slot, and at indexes the tile array. The array is 8 by 14, with play rows 1 to 6, play columns 1
 * to 12 and an empty border.
 */
package ru.fensadex.apps.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.utils.Array;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.fensadex.apps.GameDriver;
import ru.fensadex.apps.ei.actor.Cell;
import ru.fensadex.apps.ei.screen.GameScreen;

class BoardTest {
    @TempDir
    File prefs;

    /** Puts tiles on the board: rows split by '/', the last one is row 1; '.' is empty, a digit a type. */
    static void arrange(GameScreen screen, String rows) {
        screen.board.clearBoard();
        screen.board.tiles = new Cell[8][14];
        Array<Array<Integer>> data = new Array<>();
        // The -1 limit keeps empty trailing rows, so "99/1.2" gives two rows: the 9s on row 2 and
        // the 1 and 2 on row 1 in columns 1 and 3.
        String[] r = rows.split("/", -1);
        for (int i = 0; i < r.length; i++) {
            for (int c = 0; c < r[i].length(); c++) {
                if (r[i].charAt(c) != '.') {
                    Array<Integer> tile = new Array<>();
                    tile.add(r.length - i);
                    tile.add(c + 1);
                    // Each tile is a triple of row, column and type; a type can only be one digit.
                    tile.add(r[i].charAt(c) - '0');
                    data.add(tile);
                }
            }
        }
        screen.board.restoreTiles(data);
    }

    /** The board in arrange's form, top row first; '!' marks a tile not shown at its slot. */
    static String dump(GameScreen screen) {
        StringBuilder s = new StringBuilder();
        for (int r = 6; r >= 1; r--) {
            StringBuilder row = new StringBuilder();
            for (int c = 1; c <= 12; c++) {
                Cell t = screen.board.tiles[r][c];
                boolean placed = t != null && t.position.row == r && t.position.column == c
                        && Math.round(t.x) == 4 + (c - 1) * 92 && Math.round(t.y) == 8 + (r - 1) * 102;
                row.append(t == null ? '.' : placed ? (char) ('0' + t.value) : '!');
            }
            // Trailing empty slots are trimmed from each row, but every row still ends with a
            // slash.
            s.append(row.toString().replaceAll("\\.+$", "")).append('/');
        }
        // Only the leading slashes for empty top rows and the final slash are removed, so empty
        // bottom rows remain: rows 6 and 5 filled give "1.2/3.1////".
        return s.toString().replaceAll("^/+|/$", "");
    }

    static Cell at(GameScreen screen, int row, int column) {
        return screen.board.tiles[row][column];
    }

    static long cellsShown(GameDriver driver) {
        // Counts only lines indented exactly two spaces, so any deeper Cell lines are not counted.
        return driver.app.look().lines().filter(l -> l.startsWith("  Cell ")).count();
    }

    @Test
    void newGameOpensLevelOneWithAFullBoard() {
        GameDriver driver = new GameDriver(prefs);
        GameScreen screen = driver.newGame(false);
        assertTrue(driver.printed().contains("screen GameScreen"));
        assertEquals(72, cellsShown(driver));
        Map<Integer, Integer> counts = new HashMap<>();
        for (int r = 0; r <= 7; r++) {
            for (int c = 0; c <= 13; c++) {
                Cell t = at(screen, r, c);
                // Exactly the slots of the play area hold tiles; the border stays empty.
                assertEquals(r >= 1 && r <= 6 && c >= 1 && c <= 12, t != null, r + "," + c);
                if (t != null) {
                    counts.merge(t.value, 1, Integer::sum);
                }
            }
        }
        // Each type occurs an even number of times, so the board can be cleared by pairs.
        counts.forEach((type, n) -> assertEquals(0, n % 2, "type " + type));
        assertTrue(driver.line("1").startsWith("Label"), driver.app.look());
        assertNotNull(driver.line("0"));
        assertNotNull(driver.line("130"));
    }

    @Test
    void tapsSelectAndAnEqualTileInReachRemovesThePair() {
        GameDriver driver = new GameDriver(prefs);
        GameScreen screen = driver.newGame(false);
        // Row 1 holds 5 5 6, and the 5 at row 3, column 3 is boxed in by 8s left and right and 7s
        // above and below.
        arrange(screen, "..7/.858/..7/556");
        Cell first = at(screen, 1, 1);
        Cell enclosed = at(screen, 3, 3);
        driver.tap(first);
        assertTrue(screen.board.selector.visible);
        assertEquals(first.x, screen.board.selector.x);
        assertEquals(first.y, screen.board.selector.y);
        // Tapping a tile of another value moves the selection there instead of failing.
        driver.tap(at(screen, 1, 3));
        assertSame(at(screen, 1, 3), screen.board.selector.target);
        driver.tap(enclosed);
        driver.tap(first);
        assertSame(first, screen.board.selector.target);
        // Tapping the boxed-in 5 removes nothing; it stays on its slot.
        assertSame(enclosed, at(screen, 3, 3));
        driver.tap(at(screen, 1, 2));
        assertFalse(screen.board.selector.visible);
        assertNotNull(driver.line("+10"));
        assertNotNull(driver.line("10"));
        driver.app.advance(1.1f);
        // Eight tiles less the removed pair leaves 6 on screen.
        assertEquals(6, cellsShown(driver));
        assertEquals(10, LevelState.getScore());
    }

    @Test
    void afterAPairTheLevelsShiftRunsAndTapsWaitForIt() {
        GameDriver driver = new GameDriver(prefs);
        GameScreen screen = driver.newGame(false);
        arrange(screen, "1../992/3.1");
        driver.tap(at(screen, 2, 1));
        driver.tap(at(screen, 2, 2));
        // The shift still runs at 0.1 seconds, so this tap selects nothing; after 0.2 more seconds
        // the board is repacked and taps select again.
        driver.app.advance(0.1f);
        driver.tap(at(screen, 1, 1));
        assertFalse(screen.board.selector.visible);
        driver.app.advance(0.2f);
        assertEquals("1.2/3.1", dump(screen));
        driver.tap(at(screen, 1, 1));
        assertTrue(screen.board.selector.visible);
    }

    @Test
    void clearingTheBoardOpensTheNextLevel() {
        GameDriver driver = new GameDriver(prefs);
        GameScreen screen = driver.newGame(false);
        LevelState.reset();
        LevelState.startLevel(1, 0, 0, 2, 1, 70);
        arrange(screen, "99");
        driver.app.advance(3);
        // The time left becomes the bonus; the dialog shows it and it plus the pair's 10 points.
        int bonus = screen.getTimer().maxSeconds - screen.getTimer().elapsed;
        driver.tap(at(screen, 1, 1));
        driver.tap(at(screen, 1, 2));
        driver.app.advance(1.1f);
        String look = driver.app.look();
        String dialog = look.substring(look.indexOf("NextLevelDialog"));
        for (String shown : new String[] {"Level 2", "" + bonus, "" + (bonus + 10)}) {
            assertTrue(dialog.contains("Label \"" + shown + "\""), shown + " in\n" + dialog);
        }
        driver.tapText("Next");
        assertNull(driver.line("Level 2"));
        assertTrue(driver.line("2").startsWith("Label"));
        assertNotNull(driver.line("125"));
        driver.app.advance(0.5f);
        // Level 2's shift moves the repacked rows to the top of the board.
        arrange(screen, "1../992/3.1");
        driver.tap(at(screen, 2, 1));
        driver.tap(at(screen, 2, 2));
        driver.app.advance(0.5f);
        assertEquals("1.2/3.1////", dump(screen));
    }

    @Test
    void noPairLeftOffersAMixAndCancelReturnsToTheBoard() {
        GameDriver driver = new GameDriver(prefs);
        GameScreen screen = driver.newGame(false);
        LevelState.reset();
        LevelState.startLevel(1, 0, 0, 2, 7, 0);
        // Removing the 9s leaves only a 1 and a 2, so no pair remains.
        arrange(screen, "99/1.2");
        driver.tap(at(screen, 2, 1));
        driver.tap(at(screen, 2, 2));
        driver.app.advance(1);
        assertFalse(screen.board.visible);
        assertNotNull(driver.line("No moves left. Shuffle the tiles?"));
        // The dialog shows 7, the value passed as startLevel's fifth argument.
        assertNotNull(driver.line("7"));
        driver.tapText("Cancel");
        driver.app.advance(1);
        assertTrue(screen.board.visible);
        assertNull(driver.line("Cancel"));
    }
}
