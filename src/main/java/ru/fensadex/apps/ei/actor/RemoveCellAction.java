package ru.fensadex.apps.ei.actor;

import com.badlogic.gdx.scenes.scene2d.a_2;

/**
 * One-shot action, last after a tile's flight: it takes the tile off the board and returns it to
 * the field's pool.
 */
public final class RemoveCellAction extends a_2 {
    final Cell cell;

    /**
     * Called with the same tile twice; the second is the one removed.
     */
    public RemoveCellAction(Cell owner, Cell cell) {
        this.cell = cell;
    }

    @Override
    public final boolean a(float delta) {
        this.cell.a();
        this.cell.field.tilePool.push(this.cell);
        return true;
    }
}
