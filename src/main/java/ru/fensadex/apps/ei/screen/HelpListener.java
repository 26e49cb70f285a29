/*
 * Handles a touch on the menu's help button: stores false under the "tutorial" preference key,
 * then opens the screen registered as "TutorialScreen" and returns true.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class HelpListener extends InputListener {
    final MenuScreen menu;

    HelpListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        ru.fensadex.apps.ei.settings.Preferences.getInstance().putBoolean("tutorial", false);
        this.menu.getGame().openScreen("TutorialScreen");
        return true;
    }
}
