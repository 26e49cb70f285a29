// Stand-in for the engine's delay action: written from the game's calls; finishes after its time.
package com.badlogic.gdx.scenes.scene2d.a;

public class c extends Timed {
    c(float duration) {
        super(duration);
    }

    @Override
    void update(float done) {
    }
}
