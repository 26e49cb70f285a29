// Stand-in for the engine's Bezier curve: written from the game's calls; only keeps its control points.
package com.badlogic.gdx.math;

public class Bezier<T> {
    private final T[] points;

    public Bezier(T[] points) {
        this.points = points.clone();
    }

    /** The curve's point at t (0 first point, 1 last), written into out; the points must be al. */
    public al valueAt(al out, float t) {
        float[] x = new float[points.length];
        float[] y = new float[points.length];
        for (int i = 0; i < points.length; i++) {
            x[i] = ((al) points[i]).d;
            y[i] = ((al) points[i]).e;
        }
        // Repeated linear interpolation between neighbouring points (de Casteljau).
        for (int n = points.length - 1; n > 0; n--) {
            for (int i = 0; i < n; i++) {
                x[i] += (x[i + 1] - x[i]) * t;
                y[i] += (y[i + 1] - y[i]) * t;
            }
        }
        out.d = x[0];
        out.e = y[0];
        return out;
    }
}
