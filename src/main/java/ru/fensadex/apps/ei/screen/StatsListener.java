/*
 * Game-screen callback that passes LevelState's level to levelLabel.a and its total to
 * scoreLabel.a, each as a string, and returns false.
 */
package ru.fensadex.apps.ei.screen;

import ru.fensadex.apps.game.LevelState;

final class StatsListener
        implements com.badlogic.gdx.scenes.scene2d.d {
    final GameScreen screen;

    StatsListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.scenes.scene2d.c event) {
        this.screen.levelLabel.a(LevelState.getLevel().toString());
        this.screen.scoreLabel.a(LevelState.getTotal().toString());
        return false;
    }
}
