package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ShowPanelListener extends com.badlogic.gdx.scenes.scene2d.f {
    final GameScreen screen;

    ShowPanelListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * Opens the pause dialog on the screen; HidePanelListener calls resumeGame.
     */
    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.openPauseDialog();
        return true;
    }
}
