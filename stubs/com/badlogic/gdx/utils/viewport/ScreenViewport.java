// Stand-in for the engine's viewport: written from the game's calls; the stage stays 1280 x 800 whatever the screen size.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class ScreenViewport {
    private final OrthographicCamera camera;
    private int screenWidth;
    private int screenHeight;

    public ScreenViewport(OrthographicCamera camera) {
        this.camera = camera;
    }

    public void update(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
}
