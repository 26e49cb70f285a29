// Stand-in for the engine's alpha action: written from the game's calls; brings the actor's colour alpha to a value over time.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a_2;

public class AlphaAction extends a_2 {
    private final float end;
    private final float duration;
    private float start;
    private float time = -1;

    public AlphaAction(float alpha, float duration) {
        this.end = alpha;
        this.duration = duration;
    }

    @Override
    public boolean a(float delta) {
        if (time < 0) {
            time = 0;
            start = actor.color.a;
        }
        time += delta;
        float done = time >= duration ? 1 : time / duration;
        actor.color.a = start + (end - start) * done;
        return done >= 1;
    }
}
