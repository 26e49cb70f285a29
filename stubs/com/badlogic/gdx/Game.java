// Stand-in for the engine's game base (libGDX Game): written from the game's calls; holds the current screen.
package com.badlogic.gdx;

public abstract class Game {
    private Screen screen;

    /** Called once by the backend. */
    public abstract void create();

    /** Hides the old screen, then shows the new one and sizes it to 1280 x 800. */
    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.hide();
        }
        this.screen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(1280, 800);
        }
    }

    public void dispose() {
        if (screen != null) {
            screen.hide();
        }
    }

    /** Backend hook: one frame of the current screen. */
    public void render() {
        if (screen != null) {
            screen.render(Gdx.graphics.getDeltaTime());
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
