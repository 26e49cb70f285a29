// Stand-in for the engine's change listener: written from the game's calls; a touch on its actor calls a(actor).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public abstract class e extends InputListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        a(event.listenerActor);
        return true;
    }

    /** The actor this listener was added to was touched. */
    public abstract void a(b actor);
}
