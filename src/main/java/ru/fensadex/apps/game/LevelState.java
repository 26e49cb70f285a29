/*
 * Keeps the current level's progress in static fields shared by all callers: level, score, a pool
 * that together with score gives the total, the two prices, chain and a cycling multiplier.
 * startLevel and nextLevel rebuild the row layout and advance the multiplier, and reset() restores
 * the starting values. addScore, startLevel, resetTurn, nextLevel and both clamp methods end with
 * processAll().
 */
package ru.fensadex.apps.game;

import ru.fensadex.apps.ei.settings.ActionQueue;

public final class LevelState extends ActionQueue {
    private static Integer level = 0;
    private static Integer pool = 0;
    private static Integer score = 0;
    private static int rows = 0;
    private static int offset = 0;
    private static Integer timePrice = 0;
    private static Integer mixPrice = 0;
    private static int multiplier = 0;
    private static int chain = 0;
    private static boolean enabled = true;
    /**
     * Set true by resetTurn, nextLevel and reset; only resetComplete clears it.
     */
    private static boolean complete = false;

    /**
     * Returns the new score, read before processAll runs; for example, score 40 plus 10 returns
     * 50.
     */
    public static int addScore(int amount) {
        int amountToProcess;

        LevelState.score += amount;
        amountToProcess = LevelState.score;

        LevelState.processAll();
        return amountToProcess;
    }

    public static Integer getLevel() {
        return LevelState.level;
    }

    /**
     * pool becomes total minus score, so getTotal() returns total; for example, total 500 and
     * score 120 give pool 380. mult is stored in chain. multiplier is not reset, so after reset()
     * a start at level 3 leaves it at 3.
     */
    public static void startLevel(Integer level, Integer total, Integer score, Integer timePrice,
                                  Integer mixPrice, int mult) {
        LevelState.level = level;
        LevelState.pool = total.intValue() - score.intValue();
        LevelState.score = score;

        LevelState.timePrice = timePrice;
        LevelState.mixPrice = mixPrice;
        LevelState.chain = mult;

        LevelState.computeLayout();
        for (int index = 0; index < LevelState.level.intValue(); index++) {
            LevelState.advanceCycle();
        }
        LevelState.processAll();
    }

    public static void resetTurn() {
        LevelState.score = 0;
        LevelState.chain = 0;
        LevelState.complete = true;
        LevelState.processAll();
    }

    /**
     * Moves score into pool, so getTotal() stays the same while score restarts at 0; for example,
     * pool 380 and score 120 become pool 500 and score 0.
     */
    public static void nextLevel() {
        LevelState.complete = true;
        LevelState.level = Integer.valueOf(LevelState.level.intValue() + 1);
        LevelState.pool = Integer.valueOf(LevelState.pool.intValue() + LevelState.score.intValue());
        LevelState.score = 0;
        LevelState.chain = 0;
        LevelState.computeLayout();
        LevelState.advanceCycle();
        LevelState.processAll();
    }

    /**
     * Starting from 0, it counts 1 to 18 and then wraps to 8, so later values run 8 to 18
     * repeatedly.
     */
    private static void advanceCycle() {
        LevelState.multiplier++;
        if (LevelState.multiplier > 18) {
            LevelState.multiplier = 8;
        }
    }

    public static boolean isComplete() {
        return LevelState.complete;
    }

    /**
     * Drops by 2 per addChain call, so from chain 0 it reaches 0 after 36 calls.
     */
    public static int getRemaining() {
        return 72 - LevelState.chain;
    }

    public static int getChain() {
        return LevelState.chain;
    }

    /**
     * The base score of one removed pair, before the combo multiplies it.
     */
    public static int getPairScore() {
        return 10;
    }

    public static int addChain() {
        LevelState.chain += 2;
        return LevelState.chain;
    }

    /**
     * Starts at 130 for level 1, loses 5 per level and stops at 70: level 5 gives 110, level 13
     * and above give 70, and level 0 gives 135.
     */
    public static int getTimeLimit() {
        return Math.max(130 - (LevelState.level.intValue() - 1) * 5, 70);
    }

    /**
     * rows is level + 5, capped at 14, with the overflow kept in offset: level 9 gives 14 rows and
     * offset 0, while level 12 gives 17, so 14 rows and offset 3.
     */
    private static void computeLayout() {
        int computedRows = (LevelState.level.intValue() + 6) - 1;
        int computedOffset = 0;
        if (computedRows > 14) {
            computedOffset = Math.min(computedRows - 14, 144);
            computedRows = 14;
        }
        LevelState.rows = computedRows;
        LevelState.offset = computedOffset;
    }

    public static Integer getTotal() {
        return Integer.valueOf(LevelState.pool.intValue() + LevelState.score.intValue());
    }

    public static Integer getScore() {
        return LevelState.score;
    }

    public static int getRowCount() {
        return LevelState.rows;
    }

    public static int getLevelIndex() {
        return LevelState.level.intValue() - 1;
    }

    /**
     * Caps timePrice at 2, the same value reset() assigns. Multiplying by 1 leaves it unchanged.
     */
    public static void clampTimePrice() {
        LevelState.timePrice = Integer.valueOf(Math.min(LevelState.timePrice.intValue() * 1, 2));
        LevelState.processAll();
    }

    /**
     * Caps mixPrice at 1, the value reset() assigns.
     */
    public static void clampMixPrice() {
        LevelState.mixPrice = Integer.valueOf(Math.min(LevelState.mixPrice.intValue() * 1, 1));
        LevelState.processAll();
    }

    public static Integer getTimePrice() {
        return LevelState.timePrice;
    }

    public static Integer getMixPrice() {
        return LevelState.mixPrice;
    }

    public static int getMultiplier() {
        return LevelState.multiplier;
    }

    public static void resetComplete() {
        LevelState.complete = false;
    }

    public static void reset() {
        LevelState.timePrice = Integer.valueOf(2);
        LevelState.mixPrice = Integer.valueOf(1);
        LevelState.level = Integer.valueOf(0);
        LevelState.score = Integer.valueOf(0);
        LevelState.pool = Integer.valueOf(0);
        LevelState.chain = 0;
        LevelState.rows = 0;
        LevelState.offset = 0;
        LevelState.multiplier = 0;
        LevelState.complete = true;
    }
}
