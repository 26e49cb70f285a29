// Stand-in for the engine's action factories (libGDX Actions, short names): written from the game's calls; interpolations act as linear.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class a {
    /** Move by. */
    public static e b(float x, float y, float duration, Interpolation interpolation) {
        // The interpolation argument is dropped here and in the other timed factories, so the
        // progress is never reshaped; libGDX would pass each step's progress through the curve
        // first.
        return new e(x, y, duration);
    }

    /** Move to. */
    public static a_2 a(float x, float y, float duration, Interpolation interpolation) {
        return new MoveTo(x, y, duration);
    }

    /** Scale to. */
    public static a_2 c(float x, float y, float duration, Interpolation interpolation) {
        return new ScaleTo(x, y, duration);
    }

    /** Scale to, at once. */
    public static a_2 a(float x, float y) {
        return new ScaleTo(x, y, 0);
    }

    /** Alpha to. */
    public static a_2 a(float alpha, float duration, Interpolation interpolation) {
        return new AlphaAction(alpha, duration);
    }

    /** Delay. */
    public static c a(float duration) {
        return new c(duration);
    }

    /** An action that does nothing and finishes at once. */
    public static a_2 a() {
        return new a_2() {
            @Override
            public boolean a(float delta) {
                return true;
            }
        };
    }

    /** Parallel. */
    public static g b(a_2 first, a_2 second) {
        g parallel = new g();
        parallel.a(first);
        parallel.a(second);
        return parallel;
    }

    /** Sequence. */
    public static a_2 a(a_2 first, a_2 second, a_2 third) {
        SequenceAction sequence = new SequenceAction();
        sequence.addAction(first);
        sequence.addAction(second);
        sequence.addAction(third);
        return sequence;
    }

    /** A new action of this type (no pooling). */
    public static <T> T a(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Cannot create action " + type.getName(), ex);
        }
    }

    private static final class MoveTo extends Timed {
        private final float endX;
        private final float endY;
        private float startX;
        private float startY;

        MoveTo(float x, float y, float duration) {
            super(duration);
            endX = x;
            endY = y;
        }

        @Override
        void begin() {
            startX = actor.x;
            startY = actor.y;
        }

        @Override
        void update(float done) {
            actor.x = startX + (endX - startX) * done;
            actor.y = startY + (endY - startY) * done;
        }
    }

    private static final class ScaleTo extends Timed {
        private final float endX;
        private final float endY;
        private float startX;
        private float startY;

        ScaleTo(float x, float y, float duration) {
            super(duration);
            endX = x;
            endY = y;
        }

        @Override
        void begin() {
            startX = actor.scaleX;
            startY = actor.scaleY;
        }

        @Override
        void update(float done) {
            actor.scaleX = startX + (endX - startX) * done;
            actor.scaleY = startY + (endY - startY) * done;
        }
    }
}
