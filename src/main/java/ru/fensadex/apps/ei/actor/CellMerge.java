package ru.fensadex.apps.ei.actor;

import com.badlogic.gdx.scenes.scene2d.a_2;

/**
 * One-shot action that ends the mix animation: the tile is back at full size and exactly on its
 * slot, whatever rounding the shrink and grow moves left.
 */
public final class CellMerge extends a_2 {
    final Cell cell;

    /**
     * Called with the same tile twice; the second is the one finished.
     */
    public CellMerge(Cell owner, Cell cell) {
        this.cell = cell;
    }

    @Override
    public final boolean a(float delta) {
        this.cell.scaleX = 1.0F;
        this.cell.scaleY = 1.0F;
        this.cell.show();
        return true;
    }
}
