// Stand-in helper for the engine's timed actions: runs an update from 0 to 1 over a duration (always linear).
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.a_2;

abstract class Timed extends a_2 {
    private final float duration;
    private float time;
    private boolean begun;

    Timed(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean a(float delta) {
        if (!begun) {
            begun = true;
            begin();
        }
        time += delta;
        float done = time >= duration ? 1 : time / duration;
        update(done);
        return done >= 1;
    }

    /** Called before the first update, when the action's actor is known. */
    void begin() {
    }

    /** done runs from just above 0 to 1. */
    abstract void update(float done);
}
