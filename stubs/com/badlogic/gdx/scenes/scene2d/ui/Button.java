// Stand-in for the engine's button (libGDX scene2d.ui Button): written from the game's calls; a click toggles checked, draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.p;

public class Button extends Table {
    final Skin.Style style;
    boolean checked;
    /** Set by Dialog for its buttons: runs after each click. */
    Runnable onClick;

    Button(Skin.Style style) {
        this.style = style;
    }

    /** Sets checked (not visible, unlike the actor's b(boolean)). */
    @Override
    public void b(boolean checked) {
        this.checked = checked;
    }

    @Override
    protected boolean clicked() {
        checked = !checked;
        if (onClick != null) {
            onClick.run();
        }
        return true;
    }

    private p picture() {
        return checked && style.checked != null ? style.checked : style.up;
    }

    @Override
    float pw() {
        p picture = picture();
        return Math.max(super.pw(), picture != null && picture.region != null ? picture.region.q : 0);
    }

    @Override
    float ph() {
        p picture = picture();
        return Math.max(super.ph(), picture != null && picture.region != null ? picture.region.r : 0);
    }

    /** The picture shown, and "checked" when checked. */
    @Override
    public String describe() {
        p picture = picture();
        String name = picture != null && picture.region != null && picture.region.name != null ? picture.region.name : "";
        return checked ? (name + " checked").trim() : name;
    }
}
