package ru.fensadex.apps.game;

/**
 * A slot on the board: column 0 to 13 and row 0 to 7, where columns 1 to 12 and rows 1 to 6 are
 * the playing area.
 */
public final class GridPosition {
    public int column;
    public int row;

    public GridPosition(int column, int row) {
        this.column = column;
        this.row = row;
    }
}
