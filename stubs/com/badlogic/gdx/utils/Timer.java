// Stand-in for the engine's timer (libGDX Timer): written from the game's calls; runs tasks on the game clock, which the backend advances.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public final class Timer {
    private static final List<Task> tasks = new ArrayList<>();
    /** The game clock, in seconds. */
    private static double now;
    /** Slack for the float steps that add up to the clock. */
    private static final double SLACK = 1e-4;

    private Timer() {
    }

    /** Runs the task after delay seconds, then every interval seconds (once if interval is 0). */
    public static void schedule(Task task, float delay, float interval) {
        task.runAt = now + delay;
        task.interval = interval;
        task.scheduled = true;
        task.schedules++;
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    /** Backend hook: advances the game clock and runs the due tasks, earliest first. */
    public static void update(float delta) {
        now += delta;
        while (true) {
            Task due = null;
            for (Task task : tasks) {
                if (task.scheduled && task.runAt <= now + SLACK && (due == null || task.runAt < due.runAt)) {
                    due = task;
                }
            }
            if (due == null) {
                break;
            }
            int schedules = due.schedules;
            due.run();
            if (due.scheduled && due.schedules == schedules) {
                if (due.interval > 0) {
                    due.runAt += due.interval;
                } else {
                    due.scheduled = false;
                }
            }
        }
        tasks.removeIf(task -> !task.scheduled);
    }

    /** Backend hook: drops every task and sets the game clock back to 0. */
    public static void reset() {
        for (Task task : tasks) {
            task.scheduled = false;
        }
        tasks.clear();
        now = 0;
    }

    /** A task that Timer runs on the game clock. */
    public abstract static class Task implements Runnable {
        boolean scheduled;
        double runAt;
        float interval;
        int schedules;

        public void cancel() {
            scheduled = false;
        }

        /** The next run's time on the game clock in milliseconds plus 1; 0 exactly when not scheduled. */
        public long getExecuteTimeMillis() {
            return scheduled ? 1 + Math.round(runAt * 1000) : 0;
        }
    }
}
