// Stand-in for the engine's image button (libGDX scene2d.ui ImageButton): written from the game's calls; sized from its picture.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.p;

public class ImageButton extends Button {
    /** The down picture is not kept: nothing shows a pressed state. */
    public ImageButton(p up, p down, p checked) {
        super(new Skin.Style());
        style.up = up;
        style.checked = checked;
        c(pw(), ph());
    }

    public ImageButton(p up) {
        this(up, null, null);
    }

    public ImageButton(Skin skin, String styleName) {
        super(skin.style("ImageButton", styleName));
        c(pw(), ph());
    }
}
