package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class NewGameListener extends com.badlogic.gdx.scenes.scene2d.f {
    final MenuScreen menu;

    NewGameListener(MenuScreen menu) {
        this.menu = menu;
    }

    /**
     * Clears the saved game before opening GameScreen; ContinueListener keeps it.
     */
    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
        this.menu.clearSavedGame();
        this.menu.getGame().openScreen("GameScreen");
        return true;
    }
}
