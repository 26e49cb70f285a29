package ru.fensadex.apps.game;

/**
 * Platform services the game reaches through MainGame.callback.
 */
public interface PlatformCallback {
    boolean isAdReady();

    void showInterstitial(String placement);

    void logEvent(String event, String details);

    void trackScreen(String screen);

    void openUrl(String url);
}
