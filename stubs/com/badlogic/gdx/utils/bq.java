// Stand-in for the engine's timer task: written from the game's calls; bp runs it on the game clock.
package com.badlogic.gdx.utils;

public abstract class bq {
    boolean scheduled;
    double runAt;
    float interval;
    int schedules;

    public abstract void run();

    /** Cancels. */
    public void a() {
        scheduled = false;
    }

    /** The next run's time on the game clock in milliseconds plus 1; 0 exactly when not scheduled. */
    public long c() {
        return scheduled ? 1 + Math.round(runAt * 1000) : 0;
    }
}
