/*
 * Advances a TimerBar by one per run. Paused runs change nothing. Other runs either call updateBar
 * or, once elapsed reaches maxSeconds, cancel the timer and end the game.
 */
package ru.fensadex.apps.game;

import com.badlogic.gdx.utils.Timer;

public final class TimerTick extends Timer.Task {
    final TimerBar bar;

    private TimerTick(TimerBar bar) {
        this.bar = bar;
    }

    public TimerTick(TimerBar bar, byte marker) {
        this(bar);
    }

    @Override
    public void run() {
        TimerBar timerBar = bar;
        if (!timerBar.paused) {
            timerBar.elapsed = timerBar.elapsed.intValue() + 1;
            if (timerBar.elapsed.intValue() >= timerBar.maxSeconds.intValue()) {
                timerBar.cancelTimer();

                Field field = timerBar.field;

                // The return after gameOver skips updateBar, so the bar is not redrawn at the
                // limit.
                field.game.tryPause();
                field.hideBoard(false);
                field.clearBoard();

                field.game.gameOver();
                return;
            }
            timerBar.updateBar();
        }
    }
}
