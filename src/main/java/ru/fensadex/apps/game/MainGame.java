/*
 * Entry point of the game. The constructor sets the Preferences prefix and builds three coin
 * products, create() shows a SplashScreen, and openScreen later moves between screens by id. The
 * setScreen override keeps the screen field in step with the base Game, and dispose() releases
 * Assets before the current screen.
 */
package ru.fensadex.apps.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import java.util.ArrayList;
import java.util.List;

import ru.fensadex.apps.ei.screen.BaseScreen;
import ru.fensadex.apps.ei.screen.GameScreen;
import ru.fensadex.apps.ei.screen.MenuScreen;
import ru.fensadex.apps.ei.screen.SplashScreen;
import ru.fensadex.apps.ei.settings.Preferences;

public final class MainGame extends Game {
    public ArrayList<CoinProduct> coinProducts;
    public BaseScreen screen = null;
    public PlatformCallback callback = null;

    public MainGame(PlatformCallback callback, String appName) {

        Preferences.setPrefix(appName);

        // This order fixes the order of getCoinIds.
        coinProducts = new ArrayList<CoinProduct>(3);
        coinProducts.add(new CoinProduct("ei.coins.1", Integer.valueOf(100), Float.valueOf(1)));
        coinProducts.add(new CoinProduct("ei.coins.2", Integer.valueOf(300), Float.valueOf(2)));
        coinProducts.add(new CoinProduct("ei.coins.3", Integer.valueOf(500), Float.valueOf(3)));

        this.callback = callback;
    }

    @Override
    public void create() {
        Gdx.app.c();
        Gdx.input.f();
        screen = new SplashScreen(this, "SplashScreen");
        setScreen(screen);
    }

    @Override
    public void setScreen(Screen screen) {
        // The cast requires every screen to be a BaseScreen; any other Screen throws
        // ClassCastException before the base class sees it.
        this.screen = (BaseScreen) screen;
        super.setScreen(screen);
    }

    /**
     * Does nothing while no screen is set. Leaving the splash switches directly, other moves use
     * switchTo. "TutorialScreen" also opens a GameScreen. Always returns true.
     */
    public boolean openScreen(String id) {
        if (screen != null) {
            if (id.equals("MenuScreen")) {
                MenuScreen menuScreen = new MenuScreen(this, "MenuScreen");
                if (screen.getScreenName().equals("SplashScreen")) {
                    setScreen(menuScreen);
                } else {
                    screen.switchTo(this, menuScreen);
                }
            } else if (id.equals("GameScreen") || id.equals("TutorialScreen")) {
                GameScreen gameScreen = new GameScreen(this, "GameScreen");
                screen.switchTo(this, gameScreen);
            }
            // Reported for every id while a screen exists, including ids that match no branch and
            // open nothing.
            callback.trackScreen(id);
        }

        return true;
    }

    @Override
    public void dispose() {
        Assets.dispose();
        // screen must be non-null here; once it is cleared, openScreen does nothing.
        screen.dispose();
        screen = null;
    }

    public List<String> getCoinIds() {
        List<String> coinIds = new ArrayList<String>(coinProducts.size());
        for (CoinProduct coinProduct : coinProducts) {
            coinIds.add(coinProduct.id);
        }
        return coinIds;
    }
}
