// Stand-in for the engine's input event: written from the game's calls; says who got the touch or key.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    /** The actor whose listener is being called. */
    public b listenerActor;
    /** The actor the touch hit (the root for keys and missed touches). */
    public b target;
}
