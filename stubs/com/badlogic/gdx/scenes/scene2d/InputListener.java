// Stand-in for the engine's input listener (libGDX scene2d InputListener): written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener {
    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }

    /** Touch down at x, y in the listener actor's coordinates; true = handled. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }
}
