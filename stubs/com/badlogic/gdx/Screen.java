// Stand-in for the engine's screen interface (libGDX Screen): written from the game's calls.
package com.badlogic.gdx;

public interface Screen {
    void show();

    void hide();

    void pause();

    void render(float delta);

    void resize(int width, int height);

    void resume();

    void dispose();
}
