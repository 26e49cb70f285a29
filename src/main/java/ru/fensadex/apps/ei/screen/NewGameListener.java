package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class NewGameListener extends InputListener {
    final MenuScreen menu;

    NewGameListener(MenuScreen menu) {
        this.menu = menu;
    }

    /**
     * Clears the saved game before opening GameScreen; ContinueListener keeps it.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.menu.clearSavedGame();
        this.menu.getGame().openScreen("GameScreen");
        return true;
    }
}
