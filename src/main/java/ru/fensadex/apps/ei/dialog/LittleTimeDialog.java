/*
 * Warns that time is short and offers to buy more time, showing two messages, the time price next
 * to a coin icon, and continue and buy buttons. The create factory builds a new dialog on every
 * call. result sends "buy" to the screen's buyTime() and any other choice to onPause(), calling
 * r() first either way.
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

public final class LittleTimeDialog extends Dialog {

    /**
     * Game screen that receives buyTime() or onPause() from result.
     */
    private GameScreen listener;

    // -------------------------------------------------------------------------
    // Static methods.
    // -------------------------------------------------------------------------
    public static LittleTimeDialog create(GameScreen aScreen) {
        String title = Assets.bundle.a("dialog.little_time.title");
        LittleTimeDialog instance = new LittleTimeDialog(title, Assets.skin, aScreen);
        return instance;
    }
    
    
    // -------------------------------------------------------------------------
    // Constructor.
    // -------------------------------------------------------------------------
    private LittleTimeDialog(String aTitle, Skin aSkin, GameScreen aScreen) {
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
        // The fixed arguments 4 here and 30 in text2 are filled into the two messages. The 30
        // matches the value BuyTimeDialog passes to its own text.
        label = new Label(Assets.bundle.a("dialog.little_time.text1", Integer.valueOf(4)), Assets.skin, "dialog_text");
        label.d(1);
        contentTable.e(label);
        contentTable.t().a(20f);

        label = new Label(Assets.bundle.a("dialog.little_time.text2", Integer.valueOf(30)), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t().a(40f);

        label = new Label(Assets.bundle.a("dialog.price"), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t().a(20f);

        table = new Table();
        table.e(new Image(Assets.coins));
        // The price uses getTimePrice(), matching BuyTimeDialog, since both buy buttons call
        // buyTime().
        label = new Label(LevelState.getTimePrice().toString(), Assets.skin, "dialog_price");
        // This label holds the time price as read while the dialog was being built; it is not
        // refreshed afterwards.
        table.e(label).b(20f);

        contentTable.e(table);

        TextButton textButton = new TextButton(Assets.bundle.a("dialog.button.continue"),
                Assets.skin, "dialog_red");
        textButton.g(10);
        // "continue" is not tested by name in result; it falls into the same branch as any object
        // other than "buy".
        a(textButton, "continue");

        textButton = new TextButton(Assets.bundle.a("dialog.button.buy"),
                Assets.skin, "dialog_green");
        textButton.g(10);
        a(textButton, "buy");
    }

    // -------------------------------------------------------------------------
    // Methods.
    // -------------------------------------------------------------------------

    @Override
    protected final void result(Object object) {
        // Only the exact string "buy" spends coins; a null object would throw NullPointerException
        // here.
        if (object.equals("buy")) {
            r();
            listener.buyTime();
        } else {
            r();
            listener.onPause();
        }
    }

}
