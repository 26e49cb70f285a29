/*
 * Asks the player for a review, with one message and cancel and review buttons. The create factory
 * builds a new dialog on every call. Choosing review fetches the MainGame from the screen, opens
 * the menu screen and passes a "review" action to the game's callback. Cancel calls r() and then
 * resumes play through startOrResume().
 */
package ru.fensadex.apps.ei.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.MainGame;
import ru.fensadex.apps.ei.screen.GameScreen;

public final class ReviewDialog extends Dialog {

    /**
     * Game screen used both to reach MainGame and to resume play.
     */
    private GameScreen listener;

    // -------------------------------------------------------------------------
    // Static methods.
    // -------------------------------------------------------------------------
    public static ReviewDialog create(GameScreen aScreen) {
        String title = Assets.bundle.a("dialog.review.title");
        ReviewDialog instance = new ReviewDialog(title, Assets.skin, aScreen);
        return instance;
    }
    
    
    // -------------------------------------------------------------------------
    // Constructor.
    // -------------------------------------------------------------------------
    private ReviewDialog(String aTitle, Skin aSkin, GameScreen aScreen) {
        super(aTitle, aSkin);
        // Center title label.
        isMovable = false;
        titleLabel.d(1);
        // listener
        listener = aScreen;
        u();
        g(80f);
        Label label;

        Table contentTable = this.contentTable;
        contentTable.align = 1;
        contentTable.w();

        // The only content is this message; unlike the purchase dialogs, no price is shown.
        label = new Label(Assets.bundle.a("dialog.review.text1"), Assets.skin, "dialog_text");
        label.d(1);
        contentTable.e(label);

        TextButton textButton = new TextButton(Assets.bundle.a("dialog.button.cancel"),
                Assets.skin, "dialog_blue");
        textButton.g(10);
        a(textButton, "cancel");

        textButton = new TextButton(Assets.bundle.a("dialog.button.review"),
                Assets.skin, "dialog_green");
        textButton.g(10);
        a(textButton, "review");
    }

    // -------------------------------------------------------------------------
    // Methods.
    // -------------------------------------------------------------------------

    @Override
    protected final void result(Object object) {
        // Only the exact string "review" leaves the game screen; "cancel" or any other non-null
        // object resumes play.
        if (object.equals("review")) {
            // goto menu and review
            MainGame game = listener.getGame();
            // Both calls go through the MainGame from getGame(): first the switch to the screen
            // named "MenuScreen", then the "review" action on its callback field.
            game.openScreen("MenuScreen");
            game.callback.handleAction("review");
        } else {
            r();
            listener.startOrResume();
        }
    }

}
