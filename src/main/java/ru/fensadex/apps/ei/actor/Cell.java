package ru.fensadex.apps.ei.actor;

import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.p;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.Field;
import ru.fensadex.apps.game.GridPosition;

/**
 * One tile of the board. Tiles are reused from the field's pool after flying off, so setup resets
 * everything a flight or a mix changes.
 */
public final class Cell extends Image {
    final Field field;
    /**
     * The tile type, an index into Assets.items; two tiles pair when their values are equal.
     */
    public Integer value;
    public GridPosition position;
    public ai sprite;

    public Cell(Field field) {
        // The picture is replaced by setup before the tile is shown.
        super(Assets.items.get(0));
        this.field = field;
    }

    public Cell setup(Integer type, GridPosition pos) {
        value = type;
        sprite = Assets.items.get(type);
        a(new p(sprite));
        position = pos;
        c(80.0F, 90.0F);
        rotation = 0.0F;
        scaleX = 1.0F;
        scaleY = 1.0F;
        color.a = 1.0F;
        return this;
    }

    // Puts the tile on the board at its slot
    public Cell show() {
        if (parent != field) {
            field.c(this);
        }
        a(slotX(position), slotY(position));
        visible = true;
        return this;
    }

    /**
     * Moves the tile to its new slot over 0.2 s. The field counts one pending move per call, so
     * the move always ends with exactly one onShiftDone, even when the slot is unchanged.
     */
    public void setPosition(GridPosition pos) {
        position = pos;
        a(Actions.a(Actions.a(slotX(pos), slotY(pos), 0.2F, Interpolation.b),
                Actions.run(field::onShiftDone)));
    }

    // Column 1 starts at x 4 and each further column adds the 92 pitch: 80 wide plus a 12 gap
    private static float slotX(GridPosition pos) {
        return 4.0F + (pos.column - 1) * 92.0F;
    }

    // Row 1 starts at y 8 and each further row adds the 102 pitch: 90 high plus a 12 gap
    private static float slotY(GridPosition pos) {
        return 8.0F + (pos.row - 1) * 102.0F;
    }
}
