/*
 * Opens a game's link when its banner button is pressed, reading the URL from the item's MyGame at
 * press time.
 */
package ru.fensadex.apps.ei.mygames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class LinkClickListener extends InputListener {

    final GameItem item;

    LinkClickListener(GameItem item){
        this.item = item;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.net.openURI(item.game.url);
        // Returning true tells scene2d the touch-down was handled.
        return true;
    }
}
