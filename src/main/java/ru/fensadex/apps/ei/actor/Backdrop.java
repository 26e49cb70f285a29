package ru.fensadex.apps.ei.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import ru.fensadex.apps.game.Assets;

/**
 * The board background: the centre picture under the 12 by 6 slots, with the two side pieces
 * left and right of it.
 */
public final class Backdrop extends Group {

    public Backdrop() {
        Image left = new Image(Assets.fieldLeft);
        left.a(-Assets.fieldLeft.q, 0.0F);
        c(left);

        Image center = new Image(Assets.fieldCenter);
        center.a(0.0F, 0.0F);
        c(center);

        Image right = new Image(Assets.fieldRight);
        right.a(Assets.fieldCenter.q, 0.0F);
        c(right);
    }
}
