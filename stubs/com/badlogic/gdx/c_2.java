// Stand-in for the engine's game base (short name; libGDX Game): written from the game's calls; holds the current screen.
package com.badlogic.gdx;

public abstract class c_2 extends Game {
    private o screen;

    /** Create: called once by the backend. */
    public abstract void a();

    /** Hides the old screen, then shows the new one and sizes it to 1280 x 800. */
    public void a(o screen) {
        if (this.screen != null) {
            this.screen.hide();
        }
        this.screen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(1280, 800);
        }
    }

    /** Dispose. */
    public void d() {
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

    /** Backend hook. */
    public o getScreen() {
        return screen;
    }
}
