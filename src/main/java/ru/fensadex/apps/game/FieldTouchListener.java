/*
 * Routes touches on the field to its cells: touchDown maps x and y to a GridPosition and passes
 * any cell found there to Field.onCellTouched.
 */
package ru.fensadex.apps.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import ru.fensadex.apps.ei.actor.Cell;

final class FieldTouchListener extends InputListener {
    final Field field;

    private FieldTouchListener(Field field) {
        this.field = field;
    }

    FieldTouchListener(Field field, byte marker) {
        this(field);
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only the paused case returns false; touches outside the grid or on no cell still return
        // true.
        if (this.field.game.isPaused()) {
            return false;
        }
        GridPosition pos = Field.toGridPosition(x, y);
        if (pos != null) {
            Cell cell = Field.cellAt(this.field, pos);
            if (cell != null) {
                Field.onCellTouched(this.field, cell);
            }
        }
        return true;
    }
}
