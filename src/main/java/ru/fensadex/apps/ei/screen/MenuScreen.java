/*
 * Builds the main menu each time show() runs: background, two threads, four corner decorations,
 * music and sound toggles, four or five text buttons, the coin button's update hook, a logo and,
 * when an ad is ready, a GamesPanel. Every button gets a listener from this package that calls
 * back into this screen's game, progress or stage. Each moving piece gets a start coordinate plus
 * an offset or target pair passed to a.b or a.a, so both values are worked out together. A saved
 * game adds the continue button and gives the new-game and exit buttons lower y values.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.a.e;
import com.badlogic.gdx.scenes.scene2d.a.g;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.p;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.MainGame;
import ru.fensadex.apps.ei.mygames.GamesPanel;
import ru.fensadex.apps.ei.settings.Audio;
import ru.fensadex.apps.ei.settings.Coins;

public final class MenuScreen extends BaseScreen {
    /**
     * Assigned only when hasSavedGame() is true; otherwise it keeps its earlier value, which is
     * null if no show has created it.
     */
    public TextButton continueButton;
    public TextButton newGameButton;
    public TextButton exitButton;
    public TextButton helpButton;
    public TextButton buyCoinsButton;
    public Label logoLabel;
    public GamesPanel mygamesWidget;

    public MenuScreen(MainGame mainGame, String key) {
        super(mainGame, key);
    }

    @Override
    public final void show() {
        super.show();

        Image bgImage = new Image(Assets.background);
        this.stage.a(bgImage);

        Image threadOne = new Image(Assets.thread1);
        // Start is the base 1234,549 pushed out by decorAngleTr's q and r; the -q,-r pair on the
        // next line cancels that push, so start plus pair is exactly 1234,549.
        threadOne.a(Assets.decorAngleTr.q + 1234, Assets.decorAngleTr.r + 549);
        e swingThread = a.b(-Assets.decorAngleTr.q, -Assets.decorAngleTr.r, 1.0F, f.D);
        threadOne.a(swingThread);
        this.stage.a(threadOne);

        Image threadTwo = new Image(Assets.thread2);
        // Same scheme as the first thread, with base 1240,425.
        threadTwo.a(Assets.decorAngleTr.q + 1240, Assets.decorAngleTr.r + 425);
        e swingThreadTwo = a.b(-Assets.decorAngleTr.q, -Assets.decorAngleTr.r, 1.0F, f.D);
        threadTwo.a(swingThreadTwo);
        this.stage.a(threadTwo);

        Image angleBL = new Image(Assets.decorAngleBl);
        // The bottom-left corner starts at -q,-r of its own asset with target 5,7; the other three
        // corners mirror this against 1280 and 800, e.g. bottom-right's x target is 1280 - q - 5.
        angleBL.a(-Assets.decorAngleBl.q, -Assets.decorAngleBl.r);
        angleBL.a(a.a(5.0F, 7.0F, 1.0F, f.D));
        this.stage.a(angleBL);

        Image angleBR = new Image(Assets.decorAngleBr);
        angleBR.a(Assets.decorAngleBr.q + 1280, -Assets.decorAngleBr.r);
        angleBR.a(a.a(1280 - Assets.decorAngleBr.q - 5, 7.0F, 1.0F, f.D));
        this.stage.a(angleBR);

        Image angleTL = new Image(Assets.decorAngleTl);
        angleTL.a(-Assets.decorAngleTl.q, Assets.decorAngleTl.r + 800);
        angleTL.a(a.a(5.0F, 800 - Assets.decorAngleTl.r - 7, 1.0F, f.D));
        this.stage.a(angleTL);

        Image angleTR = new Image(Assets.decorAngleTr);
        angleTR.a(Assets.decorAngleTr.q + 1280, Assets.decorAngleTr.r + 800);
        angleTR.a(a.a(1280.0F - Assets.decorAngleTr.q - 5, 800.0F - Assets.decorAngleTr.r - 7, 1.0F, f.D));
        this.stage.a(angleTR);

        ImageButton musicButton = new ImageButton(new p(Assets.btnMusicOff),
                new p(Assets.btnMusicOn),
                new p(Assets.btnMusicOn));

        this.stage.a(musicButton);
        // Same q,r start-and-cancel scheme as the threads, with base 1234,510, just under the
        // first thread's 549.
        musicButton.a(Assets.decorAngleTr.q + 1234, Assets.decorAngleTr.r + 510, 1);
        e moveMusicButton = a.b(-Assets.decorAngleTr.q, -Assets.decorAngleTr.r, 1.0F, f.D);
        musicButton.a(moveMusicButton);
        musicButton.b(Audio.musicOn);
        musicButton.a(new MenuMusicListener(this));

        ImageButton soundButton = new ImageButton(new p(Assets.btnSoundOff),
                new p(Assets.btnSoundOn),
                new p(Assets.btnSoundOn));

        this.stage.a(soundButton);
        // Base 1240,385 sits under the second thread's 1240,425, as the music button does under
        // the first.
        soundButton.a(Assets.decorAngleTr.q + 1240, Assets.decorAngleTr.r + 385, 1);
        e moveSoundButton = a.b(-Assets.decorAngleTr.q, -Assets.decorAngleTr.r, 1.0F, f.D);
        soundButton.a(moveSoundButton);
        soundButton.b(Audio.soundOn);
        soundButton.a(new MenuSoundListener(this));

        // Shift the right-hand buttons when the continue button is shown.
        int offsetFix = 0;
        // Example: with a saved game, new game gets y 450 - 67 + 30/2 = 398 and exit 300 - 67 + 30
        // = 263, both below continue at 533; without one they stay at 450 and 300.
        int verticalFix = 0;

        boolean hasSavedGame = hasSavedGame();
        if (hasSavedGame) {
            offsetFix = 67;
            verticalFix = 30;
            this.continueButton = new TextButton(Assets.bundle.a("menu.button.continue"), Assets.skin, "menu_continue");
            this.continueButton.g(10.0F);
            this.stage.a(this.continueButton);
            this.continueButton.a(1230.0F, 533.0F);
            // Right-column buttons start at x 1230 with a -400 x pair (1230 - 400 = 830); the left
            // column starts at -280 with +400, which gives 120.
            e continueFlying = a.b(-400.0F, 0.0F, 1.0F, f.D);
            this.continueButton.a(continueFlying);
            this.continueButton.a(new ContinueListener(this));
        }
        // Without a saved game the new-game button takes the "menu_continue" style, so the top
        // button of the right column uses that style in both cases.
        this.newGameButton = new TextButton(Assets.bundle.a("menu.button.new_game"), Assets.skin, hasSavedGame ? "menu_new_game" : "menu_continue");
        this.newGameButton.g(10.0F);
        this.stage.a(this.newGameButton);
        this.newGameButton.a(1230.0F, 450 - offsetFix + verticalFix / 2);
        e newGameFlying = a.b(-400.0F, 0.0F, 1.0F, f.D);
        this.newGameButton.a(newGameFlying);
        this.newGameButton.a(new NewGameListener(this));
        this.exitButton = new TextButton(Assets.bundle.a("menu.button.exit"), Assets.skin, "menu_exit");
        this.exitButton.g(10.0F);
        this.stage.a(this.exitButton);
        this.exitButton.a(1230.0F, 300 - offsetFix + verticalFix);
        e exitGameFlying = a.b(-400.0F, 0.0F, 1.0F, f.D);
        this.exitButton.a(exitGameFlying);
        this.exitButton.a(new ExitListener(this));
        this.helpButton = new TextButton(Assets.bundle.a("menu.button.help"), Assets.skin, "menu_help");
        this.helpButton.g(10.0F);
        this.stage.a(this.helpButton);
        this.helpButton.a(-280.0F, 450.0F);
        e helpGameFlying = a.b(400.0F, 0.0F, 1.0F, f.D);
        this.helpButton.a(helpGameFlying);
        this.helpButton.a(new HelpListener(this));
        // The initial text is the current coin count; the CoinsUpdateListener handed to Coins
        // below later passes the count to this same button.
        this.buyCoinsButton = new TextButton(this.progress.coins.toString(), Assets.skin, "menu_buy_coins");
        this.buyCoinsButton.g(10.0F);
        this.stage.a(this.buyCoinsButton);
        this.buyCoinsButton.a(-280.0F, 300.0F);
        e buyCoinsFlying = a.b(400.0F, 0.0F, 1.0F, f.D);
        this.buyCoinsButton.a(buyCoinsFlying);
        this.buyCoinsButton.a(new BuyCoinsListener(this));
        Coins.addIfAbsent(new CoinsUpdateListener(this));

        this.logoLabel = new Label(Assets.bundle.a("menu.logo"), Assets.skin, "menu_logo");
        // The logo starts at y 900 with a 0,-210 pair, which sums to 690; the pair is placed
        // inside the g instance from a.a(g.class) before that instance goes to the label.
        this.logoLabel.a(640.0F, 900.0F, 1);
        e moveDownOnStart = a.b(0.0F, -210.0F, 1.0F, f.D);
        g mdseq = a.a(g.class);
        mdseq.a(moveDownOnStart);
        this.logoLabel.a(mdseq);
        this.stage.a(this.logoLabel);

        // mygamesWidget is created and staged only when callback.isAdReady() returns true at show
        // time.
        if (getGame().callback.isAdReady()) {
            this.mygamesWidget = new GamesPanel();
            this.stage.a(this.mygamesWidget);
        }
    }

    @Override
    public final void onPause() {
        unpause();
    }
}
