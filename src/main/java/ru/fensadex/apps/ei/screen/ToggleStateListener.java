package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ToggleStateListener extends com.badlogic.gdx.scenes.scene2d.f {
    final GameScreen screen;

    ToggleStateListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * The coins button: opens the buy-coins dialog.
     */
    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.showBuyCoinsDialog(this.screen);
        return true;
    }
}
