/*
 * Shows the offer to pay coins for a mix: two text lines, the mix price next to a coin icon, and
 * cancel and mix buttons. The create factory builds a fresh dialog on every call, with the given
 * GameScreen as its listener. result routes the chosen button. "mix" leads to the screen's
 * buyMix(), and anything else leads to onPause(), each after r() is called on the dialog.
 */
package ru.fensadex.apps.ei.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.LevelState;
import ru.fensadex.apps.ei.screen.GameScreen;

public final class BuyMixDialog extends Dialog {

    /**
     * Game screen that receives either buyMix() or onPause() from result.
     */
    private GameScreen listener;
    
    // -------------------------------------------------------------------------
    // Static methods.
    // -------------------------------------------------------------------------
    
    public static BuyMixDialog create(GameScreen aScreen) {
        String title = Assets.bundle.a("dialog.buy_mix.title");
        BuyMixDialog instance = new BuyMixDialog(title, Assets.skin, aScreen);
        return instance;
    }
    
    
    // -------------------------------------------------------------------------
    // Constructor.
    // -------------------------------------------------------------------------

    private BuyMixDialog(String aTitle, Skin aSkin, GameScreen aScreen) {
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
        label = new Label(Assets.bundle.a("dialog.buy_mix.text1"), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t();
        label = new Label(Assets.bundle.a("dialog.buy_mix.text2"), Assets.skin, "dialog_text");
        contentTable.e(label);
        // The spacing values 80 and 20 passed here and below are the only layout numbers that
        // differ between this dialog and NoMoveDialog.
        contentTable.t().a(80f);

        label = new Label(Assets.bundle.a("dialog.price"), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t().a(20f);

        table = new Table();
        table.e(new Image(Assets.coins));
        // The price comes from LevelState.getMixPrice(), the same value NoMoveDialog shows for
        // its mix button.
        label = new Label(LevelState.getMixPrice().toString(), Assets.skin, "dialog_price");
        // The price text was read once while the dialog was being built. A later change to the mix
        // price does not update a dialog that is already open.
        table.e(label).b(20f);

        contentTable.e(table);

        TextButton textButton = new TextButton(Assets.bundle.a("dialog.button.cancel"),
                Assets.skin, "dialog_red");
        textButton.g(10);
        // The string given with each button is the object that result receives when that button is
        // chosen, so it must match the literal checked there.
        a(textButton, "cancel");

        textButton = new TextButton(Assets.bundle.a("dialog.button.mix"),
                Assets.skin, "dialog_green");
        textButton.g(10);
        a(textButton, "mix");
    }

    // -------------------------------------------------------------------------
    // Methods.
    // -------------------------------------------------------------------------

    @Override
    protected final void result(Object object) {
        // Only the exact string "mix" buys; "cancel" or any other non-null object takes the else
        // branch. A null object would throw NullPointerException at this equals call.
        if (object.equals("mix")) {
            r();
            listener.buyMix();
        } else {
            r();
            listener.onPause();
        }
    }

}
