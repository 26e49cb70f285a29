// Stand-in for the engine's move-by action: written from the game's calls; moves the actor by an amount over time.
package com.badlogic.gdx.scenes.scene2d.a;

public class e extends Timed {
    private final float amountX;
    private final float amountY;
    private float applied;

    e(float amountX, float amountY, float duration) {
        super(duration);
        this.amountX = amountX;
        this.amountY = amountY;
    }

    @Override
    void update(float done) {
        actor.x += amountX * (done - applied);
        actor.y += amountY * (done - applied);
        applied = done;
    }
}
