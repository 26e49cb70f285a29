package ru.fensadex.apps.game;

import com.badlogic.gdx.scenes.scene2d.a_2;

/**
 * One-shot action: unless owner is the tutorial board, it unpauses the timer bar, stamps lastActionTime
 * and resumes the game.
 */
final class TimerStartAction extends a_2 {
    final Field owner;
    final Field field;

    TimerStartAction(Field owner, Field field) {
        this.owner = owner;
        this.field = field;
    }

    /**
     * Always returns true, so it completes after a single call.
     */
    @Override
    public final boolean a(float delta) {
        if (!this.owner.isTutorial()) {
            this.field.game.getTimer().setPaused(false);
            this.field.game.lastActionTime = System.currentTimeMillis();
            this.field.game.unpause();
        }
        return true;
    }
}
