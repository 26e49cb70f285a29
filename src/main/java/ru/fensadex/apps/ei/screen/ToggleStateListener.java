package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ToggleStateListener extends com.badlogic.gdx.scenes.scene2d.f {
    final GameScreen screen;

    ToggleStateListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * Only calls pause on the screen; nothing in this listener resumes it.
     */
    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.pause();
        return true;
    }
}
