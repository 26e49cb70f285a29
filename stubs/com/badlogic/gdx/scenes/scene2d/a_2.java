// Stand-in for the engine's action (libGDX scene2d Action): written from the game's calls.
package com.badlogic.gdx.scenes.scene2d;

public abstract class a_2 {
    /** The actor running this action; set when it is added. */
    public b actor;

    /** Advances the action by delta seconds; true once it has finished. */
    public abstract boolean a(float delta);
}
