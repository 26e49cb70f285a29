// Stand-in for the engine's rotate-by action: written from the game's calls; turns the actor by d over f_3 seconds.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.a_2;

public class k extends a_2 {
    /** The amount to turn by. */
    public float d;
    /** The duration in seconds. */
    public float f_3;
    /** The interpolation (ignored: linear). */
    public Interpolation g;
    private float time;
    private float applied;

    @Override
    public boolean a(float delta) {
        time += delta;
        float done = time >= f_3 ? 1 : time / f_3;
        actor.rotation += d * (done - applied);
        applied = done;
        return done >= 1;
    }
}
