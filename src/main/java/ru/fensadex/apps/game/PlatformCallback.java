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

    /**
     * Asks the platform to buy the coin product with this id; a paid purchase comes back through
     * the current screen's creditPurchase.
     */
    void requestPurchase(String productId);

    /**
     * Runs a platform action named by keyword, such as "review" for the store's rating page.
     */
    void handleAction(String action);
}
