package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class PauseListener extends InputListener {
    final GameScreen screen;

    PauseListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * The pause button: toggles pause and returns false, where the other screen click listeners
     * return true.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.togglePause(this.screen);
        return false;
    }
}
