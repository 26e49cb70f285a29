package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import ru.fensadex.apps.ei.settings.Audio;

final class SettingsSecondaryListener extends com.badlogic.gdx.scenes.scene2d.f {
    final MenuScreen menu;

    SettingsSecondaryListener(MenuScreen menu) {
        this.menu = menu;
    }

    /**
     * Toggles sound; the button it serves is set from Audio.soundOn.
     */
    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
        Audio.toggleSound();
        return true;
    }
}
