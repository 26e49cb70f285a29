package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import ru.fensadex.apps.ei.settings.Audio;

/**
 * Toggles the sound setting; the music setting is toggled by GameMusicListener.
 */
final class GameSoundListener extends InputListener {
    final GameScreen screen;

    GameSoundListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Audio.toggleSound();
        return true;
    }
}
