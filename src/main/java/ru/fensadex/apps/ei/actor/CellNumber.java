package ru.fensadex.apps.ei.actor;

import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.utils.p;

import ru.fensadex.apps.game.Assets;

/**
 * One-shot action in the mix animation: while the tile is shrunk it takes its new type and
 * picture.
 */
public final class CellNumber extends a_2 {
    final Cell cell;
    final Integer type;

    public CellNumber(Cell cell, Integer type) {
        this.cell = cell;
        this.type = type;
    }

    @Override
    public final boolean a(float delta) {
        this.cell.value = this.type;
        this.cell.sprite = Assets.items.get(this.type);
        this.cell.a(new p(this.cell.sprite));
        return true;
    }
}
