// Stand-in for the engine's sequence action (libGDX SequenceAction): written from the game's calls; runs its actions one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a_2;

import java.util.ArrayList;
import java.util.List;

public class SequenceAction extends a_2 {
    private final List<a_2> queue = new ArrayList<>();

    /** Appends an action. */
    public void addAction(a_2 action) {
        queue.add(action);
    }

    /** Advances the first unfinished action; the next one starts on the following frame. */
    @Override
    public boolean a(float delta) {
        if (!queue.isEmpty()) {
            a_2 current = queue.get(0);
            current.actor = actor;
            if (current.a(delta)) {
                queue.remove(0);
            }
        }
        return queue.isEmpty();
    }
}
