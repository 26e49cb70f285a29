package ru.fensadex.apps.ei.settings;

import ru.fensadex.apps.game.Assets;

/**
 * Contains all utility methods and shortcuts for all manipulations related to Audio: sound and music.
 */
public final class Audio {
	
	/**
	 * Both start false by Java default until assigned.
	 */
	public static boolean musicOn, soundOn;

    /**
     * Must be set before either toggle is called; both persist through it.
     */
    public static Preferences prefs;

	public static void toggleMusic() {
		musicOn = !musicOn;
		Assets.musicSound.c();
		if (musicOn) {
			Assets.musicSound.a();
		} else {
			Assets.musicSound.b();
		}
        prefs.putBoolean("music", musicOn);
	}
	
	public static void playSound(com.badlogic.gdx.b.c sound) {
		// A null sound is skipped, as is any sound while soundOn is false.
		if (soundOn && sound != null) {
			sound.a();
		}
	}

	public static void toggleSound() {
		soundOn = !soundOn;
        prefs.putBoolean("sound", soundOn);
	}
}
