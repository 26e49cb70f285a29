/*
 * Handles a touch on the menu's coin button: tries to pause the menu, plays the click sound,
 * builds a BuyCoinsDialog from the game's coin products and passes the menu stage to its b method.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.ei.dialog.BuyCoinsDialog;
import ru.fensadex.apps.ei.settings.Audio;

final class BuyCoinsListener extends InputListener {
    final MenuScreen menu;

    BuyCoinsListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.menu.tryPause();
        Audio.playSound(Assets.clickSound);
        BuyCoinsDialog.create("click", this.menu.game.coinProducts, this.menu).b(this.menu.stage);
        return true;
    }
}
