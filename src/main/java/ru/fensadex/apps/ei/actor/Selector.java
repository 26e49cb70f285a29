package ru.fensadex.apps.ei.actor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import ru.fensadex.apps.game.Assets;

/**
 * The highlight on the selected tile. It is visible exactly while a tile is selected.
 */
public final class Selector extends Image {
    public Cell target;
    /**
     * The tile size the field places the highlight by: 80 wide, 90 high.
     */
    public Vector2 frame = new Vector2(80.0F, 90.0F);

    public Selector() {
        super(Assets.selectedItem);
        visible = false;
    }

    public void hide() {
        visible = false;
        target = null;
    }
}
