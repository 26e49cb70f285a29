/*
 * Shows the offer to buy more time: one message, the time price next to a coin icon, and cancel
 * and buy buttons. The create factory builds a new dialog on every call with the given GameScreen.
 * result sends "buy" to the screen's buyTime(), and any other choice to onPause(), after r() in
 * both cases.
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

public final class BuyTimeDialog extends Dialog {

    /**
     * Game screen that receives buyTime() or onPause() from result.
     */
    private GameScreen listener;

    // -------------------------------------------------------------------------
    // Static methods.
    // -------------------------------------------------------------------------
    public static BuyTimeDialog create(GameScreen aScreen) {
        String title = Assets.bundle.a("dialog.buy_time.title");
        BuyTimeDialog instance = new BuyTimeDialog(title, Assets.skin, aScreen);
        return instance;
    }
    
    
    // -------------------------------------------------------------------------
    // Constructor.
    // -------------------------------------------------------------------------

    private BuyTimeDialog(String aTitle, Skin aSkin, GameScreen aScreen) {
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
        // The fixed value 30 is passed as the argument filled into the text1 message, the same
        // value LittleTimeDialog passes to its text2.
        label = new Label(Assets.bundle.a("dialog.buy_time.text1", Integer.valueOf(30)), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t().a(100f);

        label = new Label(Assets.bundle.a("dialog.price"), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t().a(20f);

        table = new Table();
        table.e(new Image(Assets.coins));
        // The price comes from getTimePrice(), the same source LittleTimeDialog uses, since both
        // buy buttons call buyTime().
        label = new Label(LevelState.getTimePrice().toString(), Assets.skin, "dialog_price");
        // The price is read once at construction, so it reflects LevelState at the moment create
        // was called.
        table.e(label).b(20f);

        contentTable.e(table);

        TextButton textButton = new TextButton(Assets.bundle.a("dialog.button.cancel"),
                Assets.skin, "dialog_red");
        textButton.g(10);
        a(textButton, "cancel");

        textButton = new TextButton(Assets.bundle.a("dialog.button.buy"),
                Assets.skin, "dialog_green");
        textButton.g(10);
        // "buy" must match the literal tested in result; a mismatch would send the buy button down
        // the cancel path.
        a(textButton, "buy");
    }

    // -------------------------------------------------------------------------
    // Methods.
    // -------------------------------------------------------------------------

    @Override
    protected final void result(Object object) {
        // Any non-null object other than "buy", including "cancel", leads to onPause(); a null
        // object would throw here.
        if (object.equals("buy")) {
            r();
            listener.buyTime();
        } else {
            r();
            listener.onPause();
        }
    }

}
