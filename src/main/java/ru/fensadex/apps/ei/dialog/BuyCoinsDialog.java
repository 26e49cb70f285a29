/*
 * Builds the coin shop dialog: an optional warning line, then one row per CoinProduct with a coin
 * icon, the amount, the price and a buy button, and a close button below. The static create
 * factory builds each dialog and keeps the newest one in a shared static field. hideInstance reads
 * that field to close the dialog from outside and notify its screen. Each buy button carries its
 * product id as its user object. CoinButtonListener reads that id back and hands it to the
 * screen's requestPurchase, while the dialog's own close path calls pause() on the stored screen.
 */
package ru.fensadex.apps.ei.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

import java.util.ArrayList;
import java.util.Iterator;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.CoinProduct;
import ru.fensadex.apps.ei.screen.BaseScreen;

public final class BuyCoinsDialog extends Dialog {

    /**
     * Holds only the dialog most recently built by create; each call replaces it, and it stays
     * null until the first call.
     */
    private static BuyCoinsDialog instance;
    /**
     * Set from aScreen in the constructor and read by both hideInstance and result, so a null
     * screen makes either of them throw NullPointerException.
     */
    public BaseScreen listener;

    // -------------------------------------------------------------------------
    // Constructor.
    // -------------------------------------------------------------------------

    private BuyCoinsDialog(String aTitle, String aText, Skin aSkin, ArrayList<CoinProduct> products, BaseScreen aScreen) {
        super(aTitle, aSkin);
        // Center title label.
        isMovable = false;
        titleLabel.d(1);
        // listener
        listener = aScreen;
        u();
        g(80f);
        Label label;
        CoinProduct product;
        Image image;
        ImageButton button;

        Table contentTable = this.contentTable;
        contentTable.align = 1;
        contentTable.w();

        // not_enough_coins
        if (aText != null && aText.equals("not_enough_coins")) {
            contentTable.e(new Label(Assets.bundle.a("dialog.buy_coins.not_enough_coins"),
                    Assets.skin, "dialog_text_warn"));
            contentTable.t();
        }

        Table coinsTable = new Table();
        coinsTable.cellDefaults.spaceBottom = new Value.Fixed(50);
        // coins
        for (Iterator<CoinProduct> it = products.iterator(); it.hasNext();) {
            product = it.next();
            image = new Image(Assets.coins);
            coinsTable.e(image);
            label = new Label(product.amountText, Assets.skin, "dialog_num");
            coinsTable.e(label);
            label = new Label(" = $", Assets.skin, "dialog_text");
            coinsTable.e(label);
            label = new Label(product.priceText, Assets.skin, "dialog_num");
            coinsTable.e(label);
            button = new ImageButton(Assets.skin, "btn_coins");
            // The id travels on the button so one listener type can serve every row.
            // CoinButtonListener casts it to String, so the id must be a String by then.
            button.userObject = product.id;
            button.a(new CoinButtonListener(this, aScreen));
            coinsTable.e(button).b(50f);
            coinsTable.t();
        }
        contentTable.e(coinsTable);

        TextButton textButton = new TextButton(Assets.bundle.a("dialog.button.close"),
                Assets.skin, "dialog_blue");
        textButton.g(10);
        // Registered with true as its object, but result never reads the object, so this button
        // always takes the same close path.
        a(textButton, true);
    }

    // -------------------------------------------------------------------------
    // Methods.
    // -------------------------------------------------------------------------

    public static void hideInstance() {
        // Does nothing when create was never called or the last dialog is not visible.
        if (instance != null && instance.visible) {
            instance.r();
            instance.listener.onPause();
        }
    }
   
    public static BuyCoinsDialog create(String aText, ArrayList<CoinProduct> products, BaseScreen aScreen) {
        String title = Assets.bundle.a("dialog.buy_coins.title");
        instance = new BuyCoinsDialog(title, aText, Assets.skin, products, aScreen);
        return instance;
    }
    

    @Override
    protected final void result(Object object) {
        // Calls pause() on the listener, whereas hideInstance calls onPause().
        r();
        listener.pause();
    }

}
