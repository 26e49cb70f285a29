// Stand-in for the engine's text button (libGDX scene2d.ui TextButton): written from the game's calls; a button holding a label.
package com.badlogic.gdx.scenes.scene2d.ui;

public class TextButton extends Button {
    public Label label;

    public TextButton(String text, Skin skin, String styleName) {
        super(skin.style("TextButton", styleName));
        label = new Label(text, style);
        e(label);
        c(pw(), ph());
    }

    public void a(String text) {
        label.a(text);
    }

    /** The style (shared with every button of this style name). */
    public Skin.Style e_() {
        return style;
    }

    @Override
    public String describe() {
        return (label.describe() + " " + super.describe()).trim();
    }
}
