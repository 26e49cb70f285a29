package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ExitListener extends com.badlogic.gdx.scenes.scene2d.f {
    final MenuScreen menu;

    ExitListener(MenuScreen menu) {
        this.menu = menu;
    }

    /**
     * Attached to the menu's exit button; the call below is its whole action.
     */
    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.exit();
        return true;
    }
}
