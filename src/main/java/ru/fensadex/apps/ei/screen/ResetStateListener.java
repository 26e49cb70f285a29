package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ResetStateListener extends com.badlogic.gdx.scenes.scene2d.f {
    final GameScreen screen;

    ResetStateListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * The pause button: toggles pause and returns false, where the other screen click listeners
     * return true.
     */
    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.togglePause(this.screen);
        return false;
    }
}
