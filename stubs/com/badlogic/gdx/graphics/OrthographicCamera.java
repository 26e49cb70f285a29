// Stand-in for the engine's camera: written from the game's calls; keeps its viewport size, draws nothing.
package com.badlogic.gdx.graphics;

public class OrthographicCamera {
    private boolean yDown;
    private float width;
    private float height;

    public void setToOrtho(boolean yDown, float width, float height) {
        this.yDown = yDown;
        this.width = width;
        this.height = height;
    }
}
