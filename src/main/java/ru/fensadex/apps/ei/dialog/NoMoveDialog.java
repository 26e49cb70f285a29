/*
 * Tells the player there are no moves left and offers a paid mix, showing one message, the mix
 * price next to a coin icon, and cancel and mix buttons. The create factory builds a new dialog on
 * every call, titled with the shared warning title. result sends "mix" to the screen's buyMix()
 * after r(), and any other choice only to onPause().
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

public final class NoMoveDialog extends Dialog {

    /**
     * Game screen that receives buyMix() or onPause() from result.
     */
    private GameScreen listener;

    // -------------------------------------------------------------------------
    // Static methods.
    // -------------------------------------------------------------------------
    public static NoMoveDialog create(GameScreen aScreen) {
        // Uses the same "dialog.title.warning" key that GameOverDialog gives its ReplayDialog.
        String title = Assets.bundle.a("dialog.title.warning");
        NoMoveDialog instance = new NoMoveDialog(title, Assets.skin, aScreen);
        return instance;
    }
    
    
    // -------------------------------------------------------------------------
    // Constructor.
    // -------------------------------------------------------------------------

    private NoMoveDialog(String aTitle, Skin aSkin, GameScreen aScreen) {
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

        label = new Label(Assets.bundle.a("dialog.no_move.text1"), Assets.skin, "dialog_text");
        label.d(1);
        contentTable.e(label);
        contentTable.t();
        contentTable.t().a(30f);
        
        label = new Label(Assets.bundle.a("dialog.price"), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t().a(20f);

        table = new Table();
        table.e(new Image(Assets.coins));
        // The price comes from getMixPrice(), matching BuyMixDialog, since both call buyMix().
        label = new Label(LevelState.getMixPrice().toString(), Assets.skin, "dialog_price");
        // The price is read from LevelState once, at construction.
        table.e(label).b(20f);

        contentTable.e(table);

        TextButton textButton = new TextButton(Assets.bundle.a("dialog.button.cancel"),
                Assets.skin, "dialog_red");
        textButton.g(10);
        a(textButton, "cancel");

        textButton = new TextButton(Assets.bundle.a("dialog.button.mix"),
                Assets.skin, "dialog_green");
        textButton.g(10);
        // "mix" must match the literal checked in result.
        a(textButton, "mix");
    }

    // -------------------------------------------------------------------------
    // Methods.
    // -------------------------------------------------------------------------

    @Override
    protected final void result(Object object) {
        // Any other non-null object calls onPause() alone, without the r() call that precedes
        // buyMix(). A null object throws NullPointerException here.
        if (object.equals("mix")) {
            r();
            listener.buyMix();
        } else {
            listener.onPause();
        }
    }

}
