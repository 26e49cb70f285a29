package ru.fensadex.apps.game;

import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * One-shot action that removes the label from the timer bar.
 */
public final class RemoveTimerLabelAction extends a_2 {
    final Label label;
    final TimerBar bar;

    public RemoveTimerLabelAction(TimerBar timerBar, Label label) {
        bar = timerBar;
        this.label = label;
    }

    /**
     * Always returns true, so it runs exactly once.
     */
    @Override
    public final boolean a(float delta) {
        bar.d(label);
        return true;
    }
}
