/*
 * Runs the board of a pair-matching game on an 8x14 grid, indexed [row][column], where fillBoard
 * leaves rows 0 and 7 and columns 0 and 13 empty around a 6x12 playable area. Touches reach
 * onCellTouched: a first tile moves the selector onto it, and a second tile of equal value that
 * MoveChecker.canReach links to it removes both and scores them with a combo multiplier. Unless
 * checkWin ends the level, the removal calls applyShift with the level's multiplier, which
 * rebuilds the grid in one of several gravity patterns and counts placed tiles in pendingMoves.
 * onShiftDone counts down; at zero it runs a queued second shift or checks that a reachable pair
 * still exists. saveTiles and restoreTiles write and read the grid as row, column, value triples.
 */
package ru.fensadex.apps.game;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import java.util.Stack;

import ru.fensadex.apps.ei.actor.Backdrop;
import ru.fensadex.apps.ei.actor.Cell;
import ru.fensadex.apps.ei.actor.RemoveCellAction;
import ru.fensadex.apps.ei.actor.Selector;
import ru.fensadex.apps.ei.dialog.NoMoveDialog;
import ru.fensadex.apps.ei.path.PathAction;
import ru.fensadex.apps.ei.screen.GameScreen;
import ru.fensadex.apps.ei.settings.MoveChecker;
import ru.fensadex.apps.ei.settings.Audio;

public final class Field extends Group {

    public GameScreen game;
    public Selector selector;
    /**
     * Sized 8x14 so the playable rows 1–6 and columns 1–12 have an empty border of one cell on
     * every side.
     */
    public Cell[][] tiles;
    public TypeStartGame startType;
    /**
     * Value of the most recently removed pair; -1 until the first removal, so that removal resets
     * comboCount to 1.
     */
    public int lastValue = -1;
    public int comboCount = 0;
    /**
     * Cells that obtainTile hands out before it builds new ones.
     */
    public Stack<Cell> tilePool;
    private FieldTouchListener inputListener;
    /**
     * Countdown for the current shift: applyShift sets it to 1, each placed tile adds one, and
     * each onShiftDone call subtracts one.
     */
    private int pendingMoves = 0;
    /**
     * Second shift queued by the combined cases of applyShift; 0 means nothing is queued.
     */
    private int pendingShift = 0;
    public int moveCount = 0;
    public int tileCount = 0;

    public Field(GameScreen game) {
        this.game = game;
        this.tilePool = new Stack<>();
        tiles = new Cell[8][14];

        c(new Backdrop());

        selector = new Selector();
        c(selector);

        inputListener = new FieldTouchListener(this, (byte) 0);
        a(inputListener);

        // Starting hidden lets the first showBoard call pass its !visible check and run its
        // fade-in.
        visible = false;
    }

    // Returns the tile at the given position, or null outside the playable area
    static Cell cellAt(Field field, GridPosition position) {
        // The bounds match toGridPosition, so border cells and positions outside the grid give
        // null instead of an array index error.
        return position.row > 0 && position.row <= 6 && position.column > 0 && position.column <= 12
                ? field.tiles[position.row][position.column] : null;
    }

    // Removes a matching pair or moves the selector to the touched tile
    static void onCellTouched(Field field, Cell cell) {
        // A pair is only checked while a tile is selected; otherwise control falls through to the
        // selection code below.
        if (field.selector.visible) {
            Cell selected = field.selector.target;
            // Both values are compared with equals, so matching depends on the number and not on
            // object identity.
            if (selected.value.equals(cell.value) && MoveChecker.canReach(field.tiles, cell.position, selected.position)) {
                field.selector.hide();
                Audio.playSound(Assets.choose2Sound);
                // removeTile clears both grid slots at once, so checkWin and the following shift
                // already see the pair as gone.
                field.removeTile(cell);
                field.removeTile(selected);
                int score = LevelState.getPairScore();
                // Example: a pair of 5s removed right after another pair of 5s raises comboCount
                // from 1 to 2 and doubles the pair score; a pair of any other value resets
                // comboCount to 1 and records its value.
                if (field.lastValue == cell.value.intValue()) {
                    field.comboCount++;
                    score *= field.comboCount;
                } else {
                    field.comboCount = 1;
                    field.lastValue = cell.value;
                }
                LevelState.addScore(score);
                LevelState.addChain();
                float x = cell.x;
                float y = cell.y;
                // The tip shows the base pair score and the combo count, not the multiplied score
                // added above.
                Integer pairScore = LevelState.getPairScore();
                int combo = field.comboCount;
                String text = combo > 1 ? Assets.bundle.a("score_tip.bonus", pairScore, Integer.valueOf(combo))
                        : Assets.bundle.a("score_tip.default", pairScore);
                Label label = new Label(text, Assets.skin, "score_tip");
                label.a(0.0F, 0.0F, 200.0F, 50.0F);
                label.d(1);
                label.a(x - 50.0F, 25.0F + y);
                label.a(Actions.a(Actions.a(),
                        Actions.b(Actions.a(), Actions.a(0.0F, 0.5F, null)),
                        new RemoveLabelAction(field, label)));
                field.c(label);
                field.game.lastActionTime = System.currentTimeMillis();
                // checkWin calls game.completeLevel itself, so the shift only runs while the level
                // goes on.
                if (!field.checkWin()) {
                    field.applyShift(LevelState.getMultiplier());
                }
                // Returning here keeps the removed tile from becoming the new selection.
                return;
            }
        }
        // Reached on a first touch, or when the second tile differs in value or cannot be reached;
        // the touched tile becomes the new selection.
        Selector selector = field.selector;
        selector.target = cell;
        GridPosition position = cell.position;
        // Example: column 3, row 2 puts the selector at x = 4 + 2 * (frame.x + 12) and y = 1 *
        // (frame.y + 12) + 8, one step per cell away from the first cell.
        selector.a(4.0F + (position.column - 1) * (selector.frame.x + 12.0F),
                (position.row - 1) * (selector.frame.y + 12.0F) + 8.0F);
        selector.visible = true;
        Audio.playSound(Assets.chooseSound);
    }

    /**
     * Sends the tile off screen along a random Bezier curve while it turns, adds a
     * RemoveCellAction to the tile's action, and frees its grid slot at once rather than after the
     * animation.
     */
    private void removeTile(Cell tile) {
        tile.c(100);

        // MathUtils.random() returns a value in [0, 1), so each flight lasts less than one second,
        // and the turn below uses the same duration.
        float flightDuration = MathUtils.random();
        // The curve starts at (0, 0), peaks arcHeight up at its midpoint and ends arcHeight below
        // its start.
        float arcHeight = MathUtils.random(200, 400);
        float startX = 0;
        float midX;
        float endX;
        float endY = -arcHeight;
        float direction = 1;

        // Tiles left of x = 640, half of 1280, fly left and the rest fly right. Example: x = 300
        // gives midX = -150, endX = -300 minus sprite.q, and direction -1.
        if (tile.x < 640.0F) {
            midX = -tile.x / 2;
            endX = -tile.x - tile.sprite.q;
            direction = -1;
        } else {
            midX = (1280.0F - tile.x) / 2;
            endX = 1280.0F - tile.x + tile.sprite.q;
        }

        Vector2[] controlPoints = { new Vector2(startX, 0), new Vector2(midX, arcHeight), new Vector2(endX, endY) };
        Bezier<Vector2> bezier = new Bezier<>(controlPoints);
        PathAction pathAction = PathAction.create(bezier, flightDuration);
        com.badlogic.gdx.scenes.scene2d.a.k rotAction = Actions.a(com.badlogic.gdx.scenes.scene2d.a.k.class);
        // 1.5707964 is π/2, signed by direction, so the quarter turn follows the side the tile
        // flies toward.
        rotAction.d = 1.5707964F * direction;
        rotAction.f_3 = flightDuration;
        rotAction.g = null;
        tile.a(Actions.a(Actions.b(pathAction, rotAction), new RemoveCellAction(tile, tile)));

        tiles[tile.position.row][tile.position.column] = null;
    }

    // Rearranges the tiles; direction selects the shift pattern
    private void applyShift(int direction) {
        // game.tryPause runs before any tile moves; checkBoardState unpauses only once a reachable
        // pair is found.
        game.tryPause();
        // The count starts at 1 so that the onShiftDone call at the end of each case cannot bring
        // it to zero before the counted tiles report back.
        pendingMoves = 1;

        switch (direction) {
            // No rearrangement; the board is only checked for remaining moves.
            case 0:
                checkBoardState();
                break;
            // Gravity: tiles settle at bottom
            case 1: {
                // Each column is packed into a temporary array from index 1 upward, keeping tile
                // order, and is then copied back row by row. Example: tiles in rows 2 and 5 end in
                // rows 1 and 2.
                Cell[][] cols = new Cell[14][8];
                for (int col = 0; col <= 13; col++) {
                    Cell[] column = new Cell[14];
                    column[0] = null;
                    int idx = 1;
                    for (int row = 0; row <= 7; row++) {
                        if (tiles[row][col] != null) {
                            column[idx++] = tiles[row][col];
                            tiles[row][col] = null;
                        }
                    }
                    cols[col] = column;
                }
                tiles = new Cell[8][14];
                for (int row = 0; row <= 7; row++) {
                    for (int col = 0; col <= 13; col++) {
                        tiles[row][col] = cols[col][row];
                        if (tiles[row][col] != null) {
                            // Every placed tile is counted, including tiles that stay where they
                            // were.
                            pendingMoves++;
                            tiles[row][col].setPosition(new GridPosition(col, row));
                        }
                    }
                }
                onShiftDone();
                break;
            }
            // Gravity: tiles gather at top
            case 2: {
                Cell[][] cols = new Cell[14][8];
                for (int col = 0; col <= 13; col++) {
                    // Empty slots in rows 0–6 are written first, so the tiles stack at the high
                    // end. Example: two tiles in a column leave row 0 plus four playable rows
                    // empty, so they land in rows 5 and 6.
                    Cell[] column = new Cell[14];
                    int idx = 0;
                    for (int row = 0; row <= 6; row++) {
                        if (tiles[row][col] == null)
                            column[idx++] = null;
                    }
                    for (int row = 0; row <= 7; row++) {
                        if (tiles[row][col] != null) {
                            column[idx++] = tiles[row][col];
                            tiles[row][col] = null;
                        }
                    }
                    cols[col] = column;
                }
                tiles = new Cell[8][14];
                for (int row = 0; row <= 7; row++) {
                    for (int col = 0; col <= 13; col++) {
                        tiles[row][col] = cols[col][row];
                        if (tiles[row][col] != null) {
                            pendingMoves++;
                            tiles[row][col].setPosition(new GridPosition(col, row));
                        }
                    }
                }
                onShiftDone();
                break;
            }
            // Gravity: tiles left
            case 3: {
                // Rows are packed in place from column 1, and each tile gets its new column (idx -
                // 1) as it is copied.
                for (int row = 1; row <= 6; row++) {
                    Cell[] newRow = new Cell[14];
                    newRow[0] = null;
                    int idx = 1;
                    for (int col = 1; col <= 12; col++) {
                        if (tiles[row][col] != null) {
                            Cell tile = tiles[row][col];
                            tiles[row][col] = null;
                            newRow[idx++] = tile;
                            pendingMoves++;
                            tile.setPosition(new GridPosition(idx - 1, row));
                        }
                    }
                    tiles[row] = newRow;
                }
                onShiftDone();
                break;
            }
            // Gravity: tiles right
            case 4: {
                for (int row = 1; row <= 6; row++) {
                    Cell[] newRow = new Cell[14];
                    int idx = 0;
                    // Empty slots in columns 0–12 come first, so the tiles end at the right.
                    // Example: two tiles in a row leave column 0 plus ten playable columns empty,
                    // so they land in columns 11 and 12.
                    for (int col = 0; col <= 12; col++) {
                        if (tiles[row][col] == null)
                            newRow[idx++] = null;
                    }
                    for (int col = 0; col <= 12; col++) {
                        if (tiles[row][col] != null) {
                            Cell tile = tiles[row][col];
                            tiles[row][col] = null;
                            newRow[idx++] = tile;
                            pendingMoves++;
                            tile.setPosition(new GridPosition(idx - 1, row));
                        }
                    }
                    tiles[row] = newRow;
                }
                onShiftDone();
                break;
            }
            // Gravity: tiles split toward top and bottom
            case 5: {
                Cell[][] cols = new Cell[14][8];
                for (int col = 0; col <= 13; col++) {
                    // Tiles from rows 1–3 go first from row 1, then one empty slot per empty row
                    // in 1–6, then tiles from rows 4–7. Example: tiles in rows 3 and 4 only end in
                    // rows 1 and 6.
                    Cell[] column = new Cell[8];
                    column[0] = null;
                    int idx = 1;
                    for (int row = 1; row <= 3; row++) {
                        if (tiles[row][col] != null)
                            column[idx++] = tiles[row][col];
                    }
                    for (int row = 1; row <= 6; row++) {
                        if (tiles[row][col] == null)
                            column[idx++] = null;
                    }
                    for (int row = 4; row <= 7; row++) {
                        if (tiles[row][col] != null) {
                            column[idx++] = tiles[row][col];
                            tiles[row][col] = null;
                        }
                    }
                    cols[col] = column;
                }
                tiles = new Cell[8][14];
                for (int row = 0; row <= 7; row++) {
                    for (int col = 0; col <= 13; col++) {
                        tiles[row][col] = cols[col][row];
                        if (tiles[row][col] != null) {
                            pendingMoves++;
                            tiles[row][col].setPosition(new GridPosition(col, row));
                        }
                    }
                }
                onShiftDone();
                break;
            }
            // Gravity: tiles split toward left and right
            case 6: {
                // Tiles from columns 1–6 are packed from column 1, then come empty slots, then
                // tiles from columns 7–12. Example: tiles in columns 5 and 8 only end in columns 1
                // and 12.
                for (int row = 1; row <= 6; row++) {
                    Cell[] newRow = new Cell[14];
                    newRow[0] = null;
                    int idx = 1;
                    for (int col = 1; col <= 6; col++) {
                        if (tiles[row][col] != null) {
                            Cell tile = tiles[row][col];
                            newRow[idx++] = tile;
                            pendingMoves++;
                            tile.setPosition(new GridPosition(idx - 1, row));
                        }
                    }
                    for (int col = 1; col <= 12; col++) {
                        if (tiles[row][col] == null)
                            newRow[idx++] = null;
                    }
                    for (int col = 7; col <= 12; col++) {
                        if (tiles[row][col] != null) {
                            Cell tile = tiles[row][col];
                            newRow[idx++] = tile;
                            pendingMoves++;
                            tile.setPosition(new GridPosition(idx - 1, row));
                        }
                    }
                    for (int col = 1; col <= 12; col++) {
                        tiles[row][col] = null;
                    }
                    tiles[row] = newRow;
                }
                onShiftDone();
                break;
            }
            // case 7: applyShift(6) as starter + applyShift(5) pending
            case 7: {
                // The second shift is stored after the first has rebuilt the grid; onShiftDone
                // runs it the next time pendingMoves reaches zero.
                applyShift(6);
                pendingShift = 5;
                break;
            }
            // Gravity: tiles gather at vertical center
            case 8: {
                // One empty slot per empty row in 0–2 is written, then every tile, then the
                // remaining empty slots. Example: tiles in rows 1 and 6 only end in rows 2 and 3.
                Cell[][] cols = new Cell[14][8];
                for (int col = 0; col <= 13; col++) {
                    Cell[] column = new Cell[8];
                    int idx = 0;
                    for (int row = 0; row < 3; row++) {
                        if (tiles[row][col] == null) {
                            column[idx++] = null;
                        }
                    }
                    for (int row = 1; row <= 6; row++) {
                        if (tiles[row][col] != null)
                            column[idx++] = tiles[row][col];
                    }
                    for (int row = 3; row <= 7; row++) {
                        if (tiles[row][col] == null)
                            column[idx++] = null;
                    }
                    cols[col] = column;
                }
                tiles = new Cell[8][14];
                for (int row = 0; row <= 7; row++) {
                    for (int col = 0; col <= 13; col++) {
                        tiles[row][col] = cols[col][row];
                        if (tiles[row][col] != null) {
                            pendingMoves++;
                            tiles[row][col].setPosition(new GridPosition(col, row));
                        }
                    }
                }
                onShiftDone();
                break;
            }
            // Gravity: tiles gather at horizontal center
            case 9: {
                // After column 0, one empty slot is written per empty column in 1–6, then every
                // tile in order. Example: tiles in columns 2 and 11 only end in columns 6 and 7.
                for (int row = 1; row <= 6; row++) {
                    Cell[] newRow = new Cell[14];
                    newRow[0] = null;
                    int idx = 1;
                    for (int col = 1; col <= 6; col++) {
                        if (tiles[row][col] == null)
                            newRow[idx++] = null;
                    }
                    for (int col = 1; col <= 12; col++) {
                        if (tiles[row][col] != null) {
                            Cell tile = tiles[row][col];
                            newRow[idx++] = tile;
                            pendingMoves++;
                            tile.setPosition(new GridPosition(idx - 1, row));
                        }
                    }
                    for (int col = 7; col <= 12; col++) {
                        if (tiles[row][col] == null)
                            newRow[idx++] = null;
                    }
                    newRow[idx] = null;
                    tiles[row] = newRow;
                }
                onShiftDone();
                break;
            }
            // Combined shifts: the pending one runs after the first has finished
            case 10:
                applyShift(2);
                pendingShift = 3;
                break;
            case 11:
                applyShift(2);
                pendingShift = 4;
                break;
            case 12:
                applyShift(1);
                pendingShift = 3;
                break;
            case 13:
                applyShift(1);
                pendingShift = 4;
                break;
            case 14:
                applyShift(3);
                pendingShift = 2;
                break;
            case 15:
                applyShift(4);
                pendingShift = 2;
                break;
            case 16:
                applyShift(3);
                pendingShift = 1;
                break;
            case 17:
                applyShift(4);
                pendingShift = 1;
                break;
            case 18:
                applyShift(8);
                pendingShift = 9;
                break;
            default:
                break;
        }
    }

    // Converts touch coordinates into a position on the playable area, or null
    static GridPosition toGridPosition(float x, float y) {
        GridPosition position = null;
        if (!(y < 0.0F) && !(x < 0.0F)) {
            // Each cell covers 92 by 102 units and ceil makes the ranges start at 1. Example:
            // (100, 210) gives column 2 and row 3, while x = 0 gives column 0 and is rejected.
            int column = (int) Math.ceil(x / 92.0F);
            int row = (int) Math.ceil(y / 102.0F);
            if (row > 0 && row <= 6 && column > 0 && column <= 12) {
                position = new GridPosition(column, row);
            }
        }
        return position;
    }

    private Cell obtainTile() {
        // Reuses a pooled cell when one is left and otherwise builds a new one owned by this
        // field.
        return tilePool.empty() ? new Cell(this) : tilePool.pop();
    }

    /**
     * When no reachable pair remains, ensureMovesLeft hides the board and opens NoMoveDialog, and
     * the game stays paused.
     */
    private void checkBoardState() {
        if (ensureMovesLeft())
            game.unpause();
    }

    /**
     * Each entry is [row, column, value], the order saveTiles writes; GridPosition takes the
     * column first. The parameter hides the grid field, hence this.tiles.
     */
    public final void restoreTiles(Array<Array<Integer>> tiles) {
        for (Array<Integer> tileData : tiles) {
            Cell tile = obtainTile();
            Integer row = tileData.a(0);
            Integer column = tileData.a(1);
            tile.setup(tileData.a(2), new GridPosition(column, row)).show();
            this.tiles[row][column] = tile;
        }
    }

    public final Field hideBoard(boolean immediate) {
        // Does nothing when already hidden and returns this in every case, so calls can be
        // chained.
        if (visible) {
            game.getTimer().setPaused(true);
            game.pauseLabel.visible = true;
            selector.hide();
            // immediate chooses the 0.4-second action; otherwise the 0.6-second action takes its
            // target from Config.decorCellSize and Assets.fieldCenter.
            if (immediate)
                a(Actions.a(0.4f, Interpolation.b));
            else
                a(Actions.a(Config.decorCellSize.x, -Assets.fieldCenter.r, 0.6f, Interpolation.b));
            visible = false;
        }
        return this;
    }

    public final Field showBoard() {
        if (!visible) {
            selector.hide();
            visible = true;
            game.pauseLabel.visible = false;
            // Alpha is set to 0 first so the 0.3-second fade starts from fully transparent;
            // TimerStartAction is attached together with it.
            color.a = 0f;

            AlphaAction fadeIn = Actions.b(0.3f, Interpolation.b);
            a(Config.decorCellSize.x, Config.decorCellSize.y);
            a(Actions.a(fadeIn, new TimerStartAction(this, this)));
        }
        return this;
    }

    public final boolean isTutorial() {
        return startType == TypeStartGame.TUTORIAL;
    }

    public final void fillBoard() {
        int levelIndex = LevelState.getLevelIndex();
        // Example: a row count of 7 gives 6 here, and with level index 2 the values 2 to 7 each
        // come up six times over the 36 steps.
        int rowCount = LevelState.getRowCount() - 1;
        Array<Integer> chain = new Array<>(72);

        // Each value is added twice, so every value appears an even number of times among the 72
        // entries.
        for (int i = 0; i < 36; ++i) {
            int value = (i % rowCount + levelIndex);
            chain.add(value);
            chain.add(value);
        }
        chain.e();

        int chainIndex = 0;
        // Tiles are placed row by row in chain order; the 6x12 inner area holds exactly the 72
        // values.
        for (int row = 0; row <= 7; row++) {
            for (int col = 0; col <= 13; col++) {
                if (row == 0 || row == 7) {
                    tiles[row][col] = null;
                } else if (col == 0 || col == 13) {
                    tiles[row][col] = null;
                } else {
                    Cell tile = obtainTile()
                            .setup(chain.a(chainIndex), new GridPosition(col, row))
                            .show();
                    tiles[row][col] = tile;
                    chainIndex++;
                }
            }
        }
    }

    public final boolean checkWin() {
        // The level ends when LevelState's chain counter, raised by addChain once per removed
        // pair, equals 72.
        if (LevelState.getChain() == 72) {
            game.completeLevel();
            return true;
        }
        return false;
    }

    public final Field clearBoard() {
        for (int row = 0; row <= 7; row++) {
            for (int col = 0; col <= 13; col++) {
                // Tiles are passed to d but stay referenced in the grid.
                if (tiles[row][col] != null)
                    d(tiles[row][col]);
            }
        }
        return this;
    }

    public final boolean ensureMovesLeft() {
        boolean hasMoves = false;
        if (hasMatchingPair()) {
            hasMoves = true;
        } else {
            // The false argument selects hideBoard's 0.6-second action before the dialog opens.
            hideBoard(false);
            NoMoveDialog.create(game).show(game.getStage());
        }
        return hasMoves;
    }

    /**
     * Example: a shift that places 10 tiles sets the count to 11; applyShift's own call leaves 10,
     * and ten more calls bring it to zero.
     */
    public final void onShiftDone() {
        pendingMoves--;
        if (pendingMoves == 0) {
            if (pendingShift > 0) {
                applyShift(pendingShift);
                // Cleared after the queued shift returns; only single-pattern cases are ever
                // queued, so this reset never discards a new queued shift.
                pendingShift = 0;
            } else {
                checkBoardState();
            }
        }
    }

    public final Array<Array<Integer>> saveTiles() {
        Array<Array<Integer>> tilesData = new Array<>();
        // Scans the whole grid, border included, and writes each tile as [row, column, value] in
        // row-major order.
        for (Integer row = 0; row <= 7; row++) {
            for (Integer col = 0; col <= 13; col++) {
                if (tiles[row][col] != null) {
                    Array<Integer> tileData = new Array<>();
                    tileData.a(row);
                    tileData.a(col);
                    tileData.a(tiles[row][col].value);
                    tilesData.a(tileData);
                }
            }
        }
        return tilesData;
    }

    public final boolean hasMatchingPair() {
        // Compares every tile with every other playable cell and returns true on the first equal
        // value that canReach links; the scan compares each pair in both directions.
        for (Integer currentRow = 1; currentRow <= 6; currentRow++) {
            for (Integer currentColumn = 1; currentColumn <= 12; currentColumn++) {
                if (tiles[currentRow][currentColumn] != null) {
                    Cell sourceTile = tiles[currentRow][currentColumn];
                    for (Integer checkingRow = 1; checkingRow <= 6; checkingRow++) {
                        for (Integer checkingCol = 1; checkingCol <= 12; checkingCol++) {
                            // The position test keeps a tile from matching itself; the boxed
                            // indices are compared with equals rather than by reference.
                            if ((!currentRow.equals(checkingRow) || !currentColumn.equals(checkingCol)) &&
                                tiles[checkingRow][checkingCol] != null &&
                                tiles[checkingRow][checkingCol].value.equals(sourceTile.value) &&
                                MoveChecker.canReach(tiles, sourceTile.position, tiles[checkingRow][checkingCol].position)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stored in startType; isTutorial is the only code here that checks it.
     */
    public enum TypeStartGame {
        NEW,
        LOAD,
        REPLAY,
        TUTORIAL,
    }
}
