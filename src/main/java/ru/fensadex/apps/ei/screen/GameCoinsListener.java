/*
 * Opens the buy-coins dialog when the coins button is touched, through GameScreen's static helper
 * with the stored screen, and returns true to report the touch handled.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class GameCoinsListener extends InputListener {
    final GameScreen screen;

    GameCoinsListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * The coins button: opens the buy-coins dialog.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.showBuyCoinsDialog(this.screen);
        return true;
    }
}
