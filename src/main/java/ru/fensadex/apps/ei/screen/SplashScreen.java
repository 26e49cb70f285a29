/*
 * Shows a splash image with three items while the game's assets load, then switches to the menu.
 * The constructor loads the four textures; show stages and places them, hides the items, schedules
 * a SplashTimerTask every 0.5 s and starts Assets.load(). render checks Assets.finishLoading()
 * each frame and opens "MenuScreen" once it returns true; release disposes the textures and
 * cancels the task.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.MainGame;

public final class SplashScreen extends BaseScreen {
    private Texture backgroundTexture;
    private Texture itemTexture1;
    private Texture itemTexture2;
    private Texture itemTexture3;
    /**
     * Written by SplashTimerTask: 2 shows item 1, 3 adds item 2, 4 shows all three and resets to
     * 0, so one cycle lasts four ticks, 2 s at 0.5 s each.
     */
    byte tickCount;
    private SplashTimerTask splashTimer;
    private Image splashImage;
    Image itemImage1;
    Image itemImage2;
    Image itemImage3;

    public SplashScreen(MainGame mainGame, String key) {
        super(mainGame, key);
        // The true argument asks libGDX to generate mipmaps.
        this.backgroundTexture = new Texture(Gdx.files.internal("textures/splash.jpg"), true);
        this.itemTexture1 = new Texture(Gdx.files.internal("textures/splash_itm1.png"), true);
        this.itemTexture2 = new Texture(Gdx.files.internal("textures/splash_itm2.png"), true);
        this.itemTexture3 = new Texture(Gdx.files.internal("textures/splash_itm3.png"), true);
        this.backgroundTexture.b(TextureFilter.Linear, TextureFilter.Linear);
        this.itemTexture1.b(TextureFilter.Linear, TextureFilter.Linear);
        this.itemTexture2.b(TextureFilter.Linear, TextureFilter.Linear);
        this.itemTexture3.b(TextureFilter.Linear, TextureFilter.Linear);
        this.splashImage = new Image(this.backgroundTexture);
        this.itemImage1 = new Image(this.itemTexture1);
        this.itemImage2 = new Image(this.itemTexture2);
        this.itemImage3 = new Image(this.itemTexture3);
    }

    @Override
    public final void show() {
        this.stage.a(this.splashImage);
        this.stage.a(this.itemImage1);
        this.stage.a(this.itemImage2);
        this.stage.a(this.itemImage3);
        this.splashImage.a(640.0F, 400.0F, 1);
        this.itemImage1.a(560.0F, 150.0F, 1);
        this.itemImage2.a(640.0F, 150.0F, 1);
        this.itemImage3.a(720.0F, 150.0F, 1);
        // From here on, SplashTimerTask sets the items' visibility.
        this.itemImage1.visible = false;
        this.itemImage2.visible = false;
        this.itemImage3.visible = false;
        this.splashTimer = new SplashTimerTask(this, (byte) 0);
        // The first run comes at once (delay 0), leaving tickCount at 1 with every item hidden for
        // the first half second.
        Timer.schedule(this.splashTimer, 0.0F, 0.5F);

        Assets.load();
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
        if (Assets.finishLoading()) {
            getGame().openScreen("MenuScreen");
        }
    }

    @Override
    public final void release() {
        this.backgroundTexture.dispose();
        this.itemTexture1.dispose();
        this.itemTexture2.dispose();
        this.itemTexture3.dispose();
        // The null check covers a release that comes before show scheduled the task, or a second
        // release.
        if (this.splashTimer != null) {
            this.splashTimer.cancel();
            this.splashTimer = null;
        }
        super.release();
    }
}
