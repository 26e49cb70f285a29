// Stand-in for the engine's image (libGDX scene2d.ui Image): written from the game's calls; sized from its region, draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.utils.p;

public class Image extends b {
    private ai region;

    public Image(ai region) {
        this.region = region;
        c(pw(), ph());
    }

    public Image(Texture texture) {
        this(new ai(texture));
    }

    /** Shows another picture; the size stays. */
    public void a(p drawable) {
        region = drawable.region;
    }

    float pw() {
        return region != null ? region.q : 0;
    }

    float ph() {
        return region != null ? region.r : 0;
    }

    @Override
    public String describe() {
        return region != null && region.name != null ? region.name : "";
    }
}
