/*
 * Flips the music setting held in Audio when the menu's music button is touched, the same static
 * toggle the game screen's music button calls, and reports the touch handled.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import ru.fensadex.apps.ei.settings.Audio;

final class MenuMusicListener extends InputListener {
    final MenuScreen menu;

    MenuMusicListener(MenuScreen menu) {
        this.menu = menu;
    }

    /**
     * Toggles music; the button it serves is set from Audio.musicOn.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Audio.toggleMusic();
        return true;
    }
}
