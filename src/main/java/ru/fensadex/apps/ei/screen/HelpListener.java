package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class HelpListener extends com.badlogic.gdx.scenes.scene2d.f {
    final MenuScreen menu;

    HelpListener(MenuScreen menu) {
        this.menu = menu;
    }

    /**
     * Sets the "tutorial" preference to false before opening TutorialScreen.
     */
    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
        ru.fensadex.apps.ei.settings.Preferences.getInstance().putBoolean("tutorial", false);
        this.menu.getGame().openScreen("TutorialScreen");
        return true;
    }
}
