// Stand-in for the engine's action factories (libGDX Actions): written from the game's calls; same factories as a.a, plus the ones below.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.a_2;

public class Actions extends com.badlogic.gdx.scenes.scene2d.a.a {
    public static AlphaAction fadeIn(float duration) {
        return new AlphaAction(1, duration);
    }

    public static AlphaAction fadeOut(float duration) {
        return new AlphaAction(0, duration);
    }

    /** Runs the runnable once and finishes. */
    public static a_2 run(Runnable runnable) {
        return new a_2() {
            @Override
            public boolean a(float delta) {
                runnable.run();
                return true;
            }
        };
    }

    /** Fade in. */
    public static AlphaAction b(float duration, Interpolation interpolation) {
        return fadeIn(duration);
    }

    /** Fade out. */
    public static a_2 a(float duration, Interpolation interpolation) {
        return fadeOut(duration);
    }

    /** Sequence. */
    public static a_2 a(a_2 first, a_2 second) {
        SequenceAction sequence = new SequenceAction();
        sequence.addAction(first);
        sequence.addAction(second);
        return sequence;
    }
}
