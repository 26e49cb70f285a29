// Stand-in for the engine's table (libGDX scene2d.ui Table): written from the game's calls; plain rows and cells, draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout: rows top to bottom, cells left to right, each widget at its preferred size. Each row is
 * centred across the table and the block of rows is centred in it; padding g(float) goes round all.
 */
public class Table extends Group {
    public int align = 1;
    public Cell cellDefaults = new Cell(null);
    private final List<List<Cell>> rows = new ArrayList<>();
    /** One per row: the cell returned by t(), whose gaps go above the row. */
    private final List<Cell> rowDefaults = new ArrayList<>();
    private float pad;

    public Table() {
        rows.add(new ArrayList<>());
        rowDefaults.add(new Cell(null));
    }

    /** Adds the widget in a new cell at the end of the current row. */
    public Cell e(b actor) {
        c(actor);
        Cell cell = new Cell(actor);
        rows.get(rows.size() - 1).add(cell);
        return cell;
    }

    /** Starts a new row (unless the current one is still empty) and returns its defaults. */
    public Cell t() {
        if (!rows.get(rows.size() - 1).isEmpty()) {
            rows.add(new ArrayList<>());
            rowDefaults.add(new Cell(null));
        }
        return rowDefaults.get(rowDefaults.size() - 1);
    }

    /** Padding on all sides; the table takes its preferred size. */
    public Table g(float pad) {
        this.pad = pad;
        c(pw(), ph());
        return this;
    }

    /** No effect here. */
    public Table u() {
        return this;
    }

    /** No effect here. */
    public Table v() {
        return this;
    }

    /** No effect here. */
    public Table w() {
        return this;
    }

    float pw() {
        float widest = 0;
        for (List<Cell> row : rows) {
            widest = Math.max(widest, rowWidth(row));
        }
        return widest + 2 * pad;
    }

    float ph() {
        return contentHeight() + 2 * pad;
    }

    @Override
    protected void layout() {
        float top = (height + contentHeight()) / 2;
        for (int i = 0; i < rows.size(); i++) {
            List<Cell> row = rows.get(i);
            top -= gap(i);
            float rowHeight = rowHeight(row);
            float x = (width - rowWidth(row)) / 2;
            for (Cell cell : row) {
                float w = prefWidth(cell.actor);
                float h = prefHeight(cell.actor);
                x += cell.left;
                float slack = (rowHeight - boxHeight(cell)) / 2;
                cell.actor.a(x, top - slack - cell.top - cell.spaceTop - h, w, h);
                x += w;
            }
            top -= rowHeight;
        }
        super.layout();
    }

    private float contentHeight() {
        float total = 0;
        for (int i = 0; i < rows.size(); i++) {
            total += gap(i) + rowHeight(rows.get(i));
        }
        return total;
    }

    private float gap(int row) {
        Cell defaults = rowDefaults.get(row);
        return defaults.top + defaults.spaceTop;
    }

    private float rowWidth(List<Cell> row) {
        float width = 0;
        for (Cell cell : row) {
            width += cell.left + prefWidth(cell.actor);
        }
        return width;
    }

    private float rowHeight(List<Cell> row) {
        float height = 0;
        for (Cell cell : row) {
            height = Math.max(height, boxHeight(cell));
        }
        return height;
    }

    private float boxHeight(Cell cell) {
        Value space = cell.spaceBottom != null ? cell.spaceBottom : cellDefaults.spaceBottom;
        return cell.top + cell.spaceTop + prefHeight(cell.actor)
                + (cell.padBottom != null ? cell.padBottom.get() : 0) + (space != null ? space.get() : 0);
    }

    static float prefWidth(b actor) {
        if (actor instanceof Table table) {
            return table.pw();
        } else if (actor instanceof Label label) {
            return label.pw();
        } else if (actor instanceof Image image) {
            return image.pw();
        }
        return actor.width;
    }

    static float prefHeight(b actor) {
        if (actor instanceof Table table) {
            return table.ph();
        } else if (actor instanceof Label label) {
            return label.ph();
        } else if (actor instanceof Image image) {
            return image.ph();
        }
        return actor.height;
    }
}
