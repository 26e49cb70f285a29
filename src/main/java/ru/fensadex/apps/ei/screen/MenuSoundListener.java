/*
 * Flips the sound setting held in Audio when the menu's sound button is touched, the same static
 * toggle the game screen's sound button calls, and reports the touch handled.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import ru.fensadex.apps.ei.settings.Audio;

final class MenuSoundListener extends InputListener {
    final MenuScreen menu;

    MenuSoundListener(MenuScreen menu) {
        this.menu = menu;
    }

    /**
     * Toggles sound; the button it serves is set from Audio.soundOn.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Audio.toggleSound();
        return true;
    }
}
