/*
 * Offers to replay the level for a fixed coin price from Config, or to start a new game. It has no
 * create factory: GameOverDialog.result builds it through the public constructor once its own
 * replay button is chosen. "replay" calls r() and the screen's replayLevel(). Any other choice
 * clears the saved game and calls startOrResume().
 */
package ru.fensadex.apps.ei.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.Config;
import ru.fensadex.apps.ei.screen.GameScreen;

public final class ReplayDialog extends Dialog {

    /**
     * Game screen that receives replayLevel() or the new-game calls.
     */
    private GameScreen listener;

    // -------------------------------------------------------------------------
    // Constructor.
    // -------------------------------------------------------------------------
    public ReplayDialog(String aTitle, Skin aSkin, GameScreen aScreen) {
        super(aTitle, aSkin);
        // Center title label.
        isMovable = false;
        titleLabel.d(1);
        // listener
        listener = aScreen;
        u();
        g(80f);
        Label label;
        Table table;

        Table contentTable = this.contentTable;
        contentTable.align = 1;
        contentTable.w();

        label = new Label(Assets.bundle.a("dialog.replay.text1"), Assets.skin, "dialog_text");
        label.d(1);
        contentTable.e(label);
        contentTable.t();
        contentTable.t().a(80f);
        
        label = new Label(Assets.bundle.a("dialog.price"), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t().a(20f);

        table = new Table();
        table.e(new Image(Assets.coins));
        // The price label shows Config.replayPrice, not a LevelState price.
        label = new Label(Config.replayPrice.toString(), Assets.skin, "dialog_price");
        table.e(label).b(20f);

        contentTable.e(table);

        TextButton textButton = new TextButton(Assets.bundle.a("dialog.button.new_game"),
                Assets.skin, "dialog_red");
        textButton.g(10);
        // "new_game" is not tested by name; every object other than "replay" takes the new-game
        // branch.
        a(textButton, "new_game");

        textButton = new TextButton(Assets.bundle.a("dialog.button.replay"),
                Assets.skin, "dialog_green");
        textButton.g(10);
        a(textButton, "replay");
    }
    
    // -------------------------------------------------------------------------
    // Methods.
    // -------------------------------------------------------------------------

    @Override
    protected final void result(Object object) {
        // A null object would throw NullPointerException at this equals call.
        if (object.equals("replay")) {
            r();
            listener.replayLevel();
        } else {
            // Clears the save before startOrResume, in the same order as GameOverDialog's new-game
            // path.
            listener.clearSavedGame();
            listener.startOrResume();
        }
    }

}
