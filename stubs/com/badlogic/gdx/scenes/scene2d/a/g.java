// Stand-in for the engine's parallel action: written from the game's calls; runs its actions together until all finish.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.a_2;

import java.util.ArrayList;
import java.util.List;

public class g extends a_2 {
    private final List<a_2> running = new ArrayList<>();

    public void a(a_2 action) {
        running.add(action);
    }

    @Override
    public boolean a(float delta) {
        for (a_2 action : new ArrayList<>(running)) {
            action.actor = actor;
            if (action.a(delta)) {
                running.remove(action);
            }
        }
        return running.isEmpty();
    }
}
