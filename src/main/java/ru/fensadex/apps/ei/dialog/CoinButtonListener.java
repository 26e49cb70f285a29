/*
 * Click handler for BuyCoinsDialog's buy buttons: it takes the user object that BuyCoinsDialog
 * stored on the button, a product id, and passes it to the screen's requestPurchase.
 */
package ru.fensadex.apps.ei.dialog;

import ru.fensadex.apps.ei.screen.BaseScreen;

final class CoinButtonListener extends com.badlogic.gdx.scenes.scene2d.utils.e {

    final BuyCoinsDialog owner;
    final BaseScreen callback;

    CoinButtonListener(BuyCoinsDialog owner, BaseScreen aScreen) {
        super();
        this.owner = owner;
        callback = aScreen;
    }

    // -------------------------------------------------------------------------
    // Overrided methods from e.
    // -------------------------------------------------------------------------

    @Override
    public final void a(com.badlogic.gdx.scenes.scene2d.b anActor) {
        // A non-String user object fails this cast with ClassCastException, and a null one reaches
        // requestPurchase as null.
        String action = (String)anActor.userObject;
        callback.requestPurchase(action);
    }
}
