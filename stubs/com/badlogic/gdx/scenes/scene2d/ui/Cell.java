// Stand-in for the engine's table cell: written from the game's calls; holds a widget and the gaps around it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b;

public class Cell {
    public Value padBottom;
    public Value spaceBottom;
    final b actor;
    float top;
    float left;
    float spaceTop;

    Cell(b actor) {
        this.actor = actor;
    }

    /** Gap above (on a row's cell from Table.t(): above that row). */
    public Cell a(float value) {
        top = value;
        return this;
    }

    /** Gap to the left. */
    public Cell b(float value) {
        left = value;
        return this;
    }

    /** Space above; adds to a(float). */
    public Cell c(float value) {
        spaceTop = value;
        return this;
    }

    /** No effect here. */
    public Cell c() {
        return this;
    }
}
