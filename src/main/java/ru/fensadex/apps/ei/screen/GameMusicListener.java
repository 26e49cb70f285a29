package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import ru.fensadex.apps.ei.settings.Audio;

/**
 * Toggles the music setting; the sound setting is toggled by GameSoundListener.
 */
final class GameMusicListener extends InputListener {
    final GameScreen screen;

    GameMusicListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Audio.toggleMusic();
        return true;
    }
}
