// Stand-in for the engine's input (Gdx.input): written from the game's calls; the backend implements it.
package com.badlogic.gdx;

import com.badlogic.gdx.scenes.scene2d.Stage;

public interface Input {
    void setInputProcessor(Stage stage);

    /** Backend hook: the stage that gets taps and keys, or null. */
    Stage getInputProcessor();

    /** Called once at create; nothing to do here. */
    void f();

    final class Keys {
        public static final int BACK = 4;
        public static final int DEL = 67;

        private Keys() {
        }
    }
}
