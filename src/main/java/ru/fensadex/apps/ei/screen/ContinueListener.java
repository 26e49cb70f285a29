/*
 * Opens the "GameScreen" screen when the menu's continue button is touched; unlike NewGameListener
 * it does not call clearSavedGame first.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ContinueListener extends InputListener {
    final MenuScreen menu;

    ContinueListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.menu.getGame().openScreen("GameScreen");
        return true;
    }
}
