// Stand-in for the engine's Bezier curve: written from the game's calls; only keeps its control points.
package com.badlogic.gdx.math;

public class Bezier<T extends Vector2> {
    private final T[] points;

    public Bezier(T[] points) {
        this.points = points.clone();
    }

    /** The curve's point at t (0 first point, 1 last), written into out. */
    public T valueAt(T out, float t) {
        float[] x = new float[points.length];
        float[] y = new float[points.length];
        for (int i = 0; i < points.length; i++) {
            x[i] = points[i].x;
            y[i] = points[i].y;
        }
        // Repeated linear interpolation between neighbouring points (de Casteljau).
        for (int n = points.length - 1; n > 0; n--) {
            for (int i = 0; i < n; i++) {
                x[i] += (x[i + 1] - x[i]) * t;
                y[i] += (y[i + 1] - y[i]) * t;
            }
        }
        out.x = x[0];
        out.y = y[0];
        return out;
    }
}
