package ru.fensadex.apps.ei.path;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a_2;

/**
 * Moves its actor along a Bezier curve over a duration. The curve's points are relative to where
 * the actor stands when the action starts.
 */
public final class PathAction extends a_2 {
    private Bezier<Vector2> path;
    private float duration;
    private float time;
    private boolean started;
    private float startX;
    private float startY;
    private final Vector2 point = new Vector2(0.0F, 0.0F);

    public static PathAction create(Bezier<Vector2> path, float duration) {
        PathAction action = new PathAction();
        action.path = path;
        action.duration = duration;
        return action;
    }

    /**
     * Finishes at the curve's end; a duration of 0 jumps there on the first call.
     */
    @Override
    public final boolean a(float delta) {
        if (!started) {
            started = true;
            startX = actor.x;
            startY = actor.y;
        }
        time += delta;
        float done = time >= duration ? 1.0F : time / duration;
        path.valueAt(point, done);
        actor.a(startX + point.x, startY + point.y);
        return done >= 1.0F;
    }
}
