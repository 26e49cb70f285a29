/*
 * Holds a Field and a Label; every a(delta) call passes the label to field.d and returns true,
 * ignoring delta.
 */
package ru.fensadex.apps.game;

import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * One-shot action that removes the label from the board.
 */
final class RemoveLabelAction extends a_2 {
    final Label label;
    final Field field;

    RemoveLabelAction(Field field, Label label) {
        this.field = field;
        this.label = label;
    }

    @Override
    public final boolean a(float delta) {
        this.field.d(this.label);
        return true;
    }
}
