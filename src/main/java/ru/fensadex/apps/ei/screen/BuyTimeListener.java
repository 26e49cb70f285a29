/*
 * Opens the buy-time dialog when its button is touched; the screen kept from construction goes to
 * GameScreen's static helper, and the touch is reported as handled.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BuyTimeListener extends InputListener {
    final GameScreen screen;

    BuyTimeListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * The buy-time button: opens the buy-time dialog.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.showBuyTimeDialog(this.screen);
        return true;
    }
}
