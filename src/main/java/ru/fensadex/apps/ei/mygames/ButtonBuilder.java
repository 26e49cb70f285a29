package ru.fensadex.apps.ei.mygames;

import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.p;

/**
 * Runs only after ImageApplyTask has set region. The container is sized from region before the
 * button is added, and the click listener is attached last.
 */
final class ButtonBuilder implements Runnable {
    final GameItem item;

    ButtonBuilder(GameItem item){
        this.item = item;
    }

    @Override
    public final void run() {
        GameItem item = this.item;
        ai region = item.imageLoader.region;
        // set container to image size
        item.c(region.q, region.r);
        // create button
        // first create drawable from texture region
        p drawable = new p(region);
        // then actual button
        ImageButton button = new ImageButton(drawable);
        // as child assign button
        item.c(button);
        // assign listener
        button.a(new LinkClickListener(item));
    }
}
