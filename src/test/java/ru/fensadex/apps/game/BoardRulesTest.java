/*
 * Checks board rules on a live GameScreen: which paths MoveChecker accepts between two tiles, how
 * each level's shift family repacks tiles after a pair, and the doubled score for a pair matching
 * the previous one. Layouts are written with BoardTest.arrange and read back with BoardTest.dump,
 * in which the top row comes first.
 */
package ru.fensadex.apps.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.fensadex.apps.game.BoardTest.arrange;
import static ru.fensadex.apps.game.BoardTest.at;
import static ru.fensadex.apps.game.BoardTest.dump;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.fensadex.apps.GameDriver;
import ru.fensadex.apps.ei.screen.GameScreen;
import ru.fensadex.apps.ei.settings.MoveChecker;

class BoardRulesTest {
    @TempDir
    File prefs;

    private boolean reach(GameScreen screen, int row, int column, int toRow, int toColumn) {
        // Rows and columns here count from 1 inside the play area, as the tiles array keeps a
        // border slot at index 0.
        return MoveChecker.canReach(screen.board.tiles, at(screen, row, column).position,
                at(screen, toRow, toColumn).position);
    }

    @Test
    void pathsOfUpToThreeSegmentsOverEmptySlotsReach() {
        GameScreen screen = new GameDriver(prefs).newGame(false);
        // Each pair has one path only: 1s one segment, 2s two, 3s three, 4s four.
        arrange(screen, "000000000000/01..10040.00/00000000..00/02..0...0400/000203030000/000000000000");
        assertTrue(reach(screen, 5, 2, 5, 5));
        assertTrue(reach(screen, 3, 2, 2, 4));
        assertTrue(reach(screen, 2, 6, 2, 8));
        assertFalse(reach(screen, 5, 8, 3, 10));
    }

    @Test
    void eachShiftFamilyRepacksTheTilesAfterAPair() {
        String[][] cases = {
            {"1", "1../992/3.1", "1.2/3.1"},
            {"2", "1../992/3.1", "1.2/3.1////"},
            {"3", "19.9.2/3..1", "12/31"},
            {"4", "19.9.2/3..1", "..........12/..........31"},
            {"5", "1/./2/./3/99", "1/2////3"},
            {"9", "1.2......3/99", "....123/"},
            {"7", ".....5//1..........2/...........3/99.4", "5////1..........2/4..........3"},
        };
        for (String[] c : cases) {
            // A separate preferences subfolder per case, so every case starts from a clean driver.
            GameDriver driver = new GameDriver(new File(prefs, c[0]));
            GameScreen screen = driver.newGame(false);
            LevelState.reset();
            // The first argument picks the level, and with it the shift family that runs.
            LevelState.startLevel(Integer.parseInt(c[0]), 0, 0, 2, 1, 0);
            arrange(screen, c[1]);
            for (int r = 1; r <= 6; r++) {
                for (int col = 1; col <= 12; col++) {
                    // Every case has exactly two 9s, so tapping each in row then column order
                    // selects the pair and removes it.
                    if (at(screen, r, col) != null && at(screen, r, col).value == 9) {
                        driver.tap(at(screen, r, col));
                    }
                }
            }
            driver.app.advance(1);
            assertEquals(c[2], dump(screen), "shift " + c[0]);
        }
    }

    @Test
    void aPairOfTheSameValueAsThePreviousOneScoresDouble() {
        GameDriver driver = new GameDriver(prefs);
        GameScreen screen = driver.newGame(false);
        // Column order 1, 2, 5, 6, 3, 4 takes 5s, then 5s again, then 6s: 10, then 10 doubled to
        // 30, then 10 more for the 6s, so 40 in total.
        arrange(screen, "556655");
        for (int column : new int[] {1, 2, 5, 6, 3, 4}) {
            driver.tap(at(screen, 1, column));
            if (column == 6) {
                assertNotNull(driver.line("+10 x2"));
                assertEquals(30, LevelState.getScore());
            }
            driver.app.advance(0.3f);
        }
        assertEquals(40, LevelState.getScore());
        assertNotNull(driver.line("40"));
    }
}
