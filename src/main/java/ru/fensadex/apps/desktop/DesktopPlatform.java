package ru.fensadex.apps.desktop;

import com.badlogic.gdx.Gdx;

import java.io.PrintStream;

import ru.fensadex.apps.game.MainGame;
import ru.fensadex.apps.game.PlatformCallback;

/**
 * Desktop stand-in for the platform's ads, billing and analytics: it prints what it is given.
 * Purchases are answered unpaid unless a test has called payPurchases(true).
 */
public final class DesktopPlatform implements PlatformCallback {
    private final PrintStream out;
    private boolean paying = false;
    public MainGame game;

    public DesktopPlatform(PrintStream out) {
        this.out = out;
    }

    /**
     * For tests only: makes later purchases paid, so they are credited through creditPurchase.
     */
    public void payPurchases(boolean pay) {
        paying = pay;
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public void showInterstitial(String placement) {
        out.println("ad " + placement);
    }

    @Override
    public void logEvent(String event, String details) {
        out.println("event " + event + " " + details);
    }

    @Override
    public void trackScreen(String screen) {
        out.println("screen " + screen);
    }

    @Override
    public void openUrl(String url) {
        out.println("open " + url);
    }

    @Override
    public void requestPurchase(String productId) {
        out.println("purchase " + productId + (paying ? " paid" : " unpaid"));
        if (paying) {
            // Like a store, the answer comes back after the request, on the game loop.
            Gdx.app.postRunnable(() -> game.screen.creditPurchase(productId));
        }
    }

    @Override
    public void handleAction(String action) {
        out.println("action " + action);
    }
}
