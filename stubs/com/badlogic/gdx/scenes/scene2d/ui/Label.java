// Stand-in for the engine's label (libGDX scene2d.ui Label): written from the game's calls; sized from its text and font, draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b;

public class Label extends b {
    private final Skin.Style style;
    private String text;
    private int alignment = 1;

    public Label(String text, Skin skin, String styleName) {
        this(text, skin.style("Label", styleName));
    }

    Label(String text, Skin.Style style) {
        this.style = style;
        this.text = text;
        c(pw(), ph());
    }

    /** Sets the text; the size stays until a table lays the label out again. */
    public void a(String text) {
        this.text = text;
    }

    /** Sets where the text sits in the label (1 = centre); nothing is drawn, so only kept. */
    public void d(int alignment) {
        this.alignment = alignment;
    }

    /** Preferred width: half the font size per character of the longest line. */
    float pw() {
        int longest = 0;
        for (String line : text.split("\n", -1)) {
            longest = Math.max(longest, line.length());
        }
        return longest * fontSize() / 2f;
    }

    float ph() {
        return text.split("\n", -1).length * fontSize();
    }

    private float fontSize() {
        return style.font != null ? style.font.size : 20;
    }

    @Override
    public String describe() {
        return '"' + text.replace("\n", "\\n") + '"';
    }
}
