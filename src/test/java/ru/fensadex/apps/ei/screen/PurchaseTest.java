/*
 * Checks spending coins on extra time and on a shuffle, buying coins through the platform, and the
 * Coins balance rules, on a game started fresh before each test by GameScreenTest's play. Each
 * test starts with 50 coins, as the asserted balances show. cells reads the tiles from the scene
 * dump and board builds the same "Cell type x,y 80x90" lines from the board model, so a test can
 * compare them and see that every tile is drawn at its slot after a shuffle.
 */
package ru.fensadex.apps.ei.screen;

import static org.junit.jupiter.api.Assertions.*;
import static ru.fensadex.apps.ei.screen.GameScreenTest.*;

import com.badlogic.gdx.utils.Array;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import ru.fensadex.apps.GameDriver;
import ru.fensadex.apps.ei.actor.Cell;
import ru.fensadex.apps.ei.settings.Coins;
import ru.fensadex.apps.ei.settings.Preferences;

/** Issue 4, jobs d, e, f and the spending rules: buying time, a mix and coins. */
class PurchaseTest {
    @TempDir
    File prefs;
    /**
     * The driver and its game screen are rebuilt by start before every test.
     */
    GameDriver d;
    GameScreen s;

    @BeforeEach
    void start() {
        d = new GameDriver(prefs);
        s = play(d);
    }

    static int coins() {
        // Reads the shared Coins singleton's balance.
        return Coins.getInstance().coins;
    }

    /** The tiles shown: "Cell type x,y", sorted. */
    static List<String> cells(GameDriver d) {
        List<String> cells = new ArrayList<>();
        for (String line : d.app.look().split("\n")) {
            // Trimming first takes in Cell lines at any indent; the sort makes the result
            // independent of drawing order.
            if (line.trim().startsWith("Cell ")) {
                cells.add(line.trim());
            }
        }
        Collections.sort(cells);
        return cells;
    }

    /** The tiles the board holds, in the look's form. */
    static List<String> board(GameScreen s) {
        List<String> cells = new ArrayList<>();
        for (Cell[] row : s.board.tiles) {
            for (Cell c : row) {
                if (c != null) {
                    // Adds the board's on-screen offset of 65,80 to the cell's own position; a
                    // cell at 4,8 becomes "Cell v 69,88 80x90", as the tutorial's first tile
                    // shows.
                    cells.add("Cell " + c.value + " " + (65 + Math.round(c.x)) + "," + (80 + Math.round(c.y)) + " 80x90");
                }
            }
        }
        Collections.sort(cells);
        return cells;
    }

    @Test
    void buyTimeAddsThirtySecondsForItsPriceOrWaitsForCoins() {
        // Sixty seconds are spent first, so the 30 bought seconds are added to the remaining time.
        s.timer.elapsed = 60;
        d.tapText("Add time");
        assertNotNull(d.line("Add 30 seconds to the timer?"));
        assertTrue(d.line("2").contains("Label \"2\""), "the price");
        d.tapText("Buy");
        assertEquals(100, left(s));
        // The price of 2 is taken from the starting 50, leaving 48.
        assertEquals(48, coins());
        assertNotNull(d.line("+30"));
        d.app.advance(0.5f);

        d.tapText("Add time");
        d.tapText("Cancel");
        d.app.advance(0.5f);
        assertTrue(s.board.visible);
        assertEquals(48, coins());

        // One coin is less than the price of 2, so Buy must refuse and leave the timer alone.
        Coins.getInstance().coins = 1;
        int left = left(s);
        d.tapText("Add time");
        d.tapText("Buy");
        assertNotNull(d.line("Not enough coins"));
        assertEquals(left, left(s));
        // Paying the first pack of 100 finishes the waiting purchase: 1 + 100 - 2 leaves 99, and
        // the remaining time grows by 30.
        d.platform.payPurchases(true);
        tapOn(d, "ImageButton coins", 0);
        d.app.advance(0.5f);
        assertTrue(d.printed().contains("purchase ei.coins.1 paid"));
        assertEquals(99, coins());
        assertEquals(left + 30, left(s));
        assertNull(d.line("Coins"));
        assertTrue(s.board.visible);
    }

    @Test
    void buyMixShufflesTheTypesUntilAPairCanGo() {
        List<String> before = cells(d);
        // The first Shuffle opens the confirmation dialog, and Cancel there must leave the tiles
        // and the 50 coins untouched.
        d.tapText("Shuffle");
        assertNotNull(d.line("to find new pairs?"));
        d.tapText("Cancel");
        d.app.advance(0.5f);
        assertEquals(before, cells(d));
        assertEquals(50, coins());

        d.tapText("Shuffle");
        // The second tap is the dialog's own Shuffle button, which confirms it and costs one coin
        // (50 to 49).
        d.tapText("Shuffle");
        d.app.advance(1.5f);
        assertEquals(49, coins());
        List<String> after = cells(d);
        assertNotEquals(before, after);
        assertEquals(types(before), types(after));
        assertEquals(board(s), after, "each tile shows its new type on its slot");
        assertTrue(s.board.hasMatchingPair());
    }

    static List<String> types(List<String> cells) {
        List<String> types = new ArrayList<>();
        for (String c : cells) {
            // The second space-separated word of a Cell line is its type.
            types.add(c.split(" ")[1]);
        }
        Collections.sort(types);
        return types;
    }

    @Test
    @Timeout(value = 20, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void theNoMoveDialogMixesABoardWithoutPairs() {
        // A full board of distinct types but one pair, walled in at rows 2 and 5.
        Array<Array<Integer>> tiles = new Array<>();
        for (int row = 1; row <= 6; row++) {
            for (int col = 1; col <= 12; col++) {
                Array<Integer> tile = new Array<>();
                tile.add(row);
                tile.add(col);
                // Every slot gets a different type, from 0 to 71, except row 5, column 11, which
                // gets 13, the same as row 2, column 2 ((2-1)*12+2-1 = 13).
                tile.add(row == 5 && col == 11 ? 13 : (row - 1) * 12 + col - 1);
                tiles.add(tile);
            }
        }
        s.board.clearBoard();
        // 8 by 14 leaves a one-slot empty border around the 6 by 12 play area.
        s.board.tiles = new Cell[8][14];
        s.board.restoreTiles(tiles);
        // Reports no move on this board, and the dialog offering a shuffle shows up within a
        // second.
        assertFalse(s.board.ensureMovesLeft());
        d.app.advance(1);
        assertNotNull(d.line("No moves left. Shuffle the tiles?"));
        d.tapText("Shuffle");
        d.app.advance(1.5f);
        assertEquals(49, coins());
        assertTrue(s.board.visible);
        assertTrue(s.board.hasMatchingPair());
        assertEquals(board(s), cells(d));
    }

    @Test
    void coinsButtonFollowsTheBalanceAndSellsCoins() {
        // The coins button's label follows the balance: 50 at the start, 48 after buying time for
        // 2.
        assertEquals(1, count(d, "TextButton \"50\" coins"));
        d.tapText("Add time");
        d.tapText("Buy");
        assertEquals(1, count(d, "TextButton \"48\" coins"));
        d.app.advance(0.5f);

        d.tapText("48");
        assertNotNull(d.line("Coins"));
        assertNull(d.line("Not enough coins"));
        // The shop offers three packs; the labels show amounts of 100, 300 and 500 with prices of
        // 1.0, 2.0 and 3.0.
        assertEquals(3, count(d, "ImageButton coins"));
        for (String shown : new String[] {"100", "300", "500", "1.0", "2.0", "3.0"}) {
            assertTrue(d.line(shown).contains("Label \"" + shown + "\""), shown);
        }
        tapOn(d, "ImageButton coins", 0);
        d.app.advance(0.5f);
        // With payments not yet turned on, the platform reports the purchase unpaid and the
        // balance stays at 48.
        assertTrue(d.printed().contains("purchase ei.coins.1 unpaid"), d.printed());
        assertEquals(48, coins());
        d.tapText("Close");
        d.app.advance(0.5f);
        assertNull(d.line("Coins"));
        assertTrue(s.board.visible);

        d.platform.payPurchases(true);
        d.tapText("48");
        tapOn(d, "ImageButton coins", 1);
        d.app.advance(0.5f);
        // The second pack adds 300: 48 + 300 = 348.
        assertEquals(348, coins());
        assertEquals(1, count(d, "TextButton \"348\" coins"));
        assertTrue(s.board.visible);
    }

    @Test
    void spendingRefusedWhenShortSavesNothingAndRunsNoListener() {
        int[] runs = {0};
        // Counts listener runs so the test can tell whether a spend notified anyone.
        Coins.addIfAbsent(event -> ++runs[0] < 0);
        Coins.getInstance().coins = 20;
        // 21 is more than the balance of 20, so the spend is refused, the balance stays at 20 and
        // the saved "coins" value stays at the starting 50.
        assertFalse(Coins.getInstance().spendCoins(21));
        assertEquals(0, runs[0]);
        assertEquals(20, coins());
        assertEquals(50, Preferences.getInstance().getInt("coins", -1), "nothing saved");
        // Spending the exact balance is allowed; it runs the listener once and saves 0.
        assertTrue(Coins.getInstance().spendCoins(20));
        assertEquals(1, runs[0]);
        assertEquals(0, Preferences.getInstance().getInt("coins", -1));
    }

    @Test
    void timeBoughtEarlyRaisesTheTimeLimit() {
        int max = s.timer.maxSeconds;
        s.timer.elapsed = 12;
        d.tapText("Add time");
        d.tapText("Buy");
        assertEquals(0, s.timer.elapsed);
        // Bought 12 seconds in, the timer restarts at 0 and the limit rises by 30 - 12 = 18, which
        // leaves the player max - 12 + 30 seconds, the same as max + 18.
        assertEquals(max + 18, s.timer.maxSeconds);
        assertNotNull(d.line(String.valueOf(max + 18)));
    }
}
