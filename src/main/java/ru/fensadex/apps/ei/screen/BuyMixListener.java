/*
 * Opens the buy-mix dialog when its button is touched, handing the screen given at construction to
 * GameScreen's static helper and reporting the touch as handled.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BuyMixListener extends InputListener {
    final GameScreen screen;

    BuyMixListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * The buy-mix button: opens the buy-mix dialog.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.showBuyMixDialog(this.screen);
        return true;
    }
}
