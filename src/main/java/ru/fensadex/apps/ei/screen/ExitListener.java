/*
 * Quits the application through libGDX's Gdx.app.exit() when the menu's exit button is touched,
 * returning true so the touch counts as handled.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ExitListener extends InputListener {
    final MenuScreen menu;

    ExitListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.exit();
        return true;
    }
}
