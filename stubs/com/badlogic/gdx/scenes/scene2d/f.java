// Stand-in for the engine's input listener base (short name): written from the game's calls; same thing as InputListener.
package com.badlogic.gdx.scenes.scene2d;

public abstract class f extends InputListener {
}
