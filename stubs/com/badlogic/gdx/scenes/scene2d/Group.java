// Stand-in for the engine's group (libGDX scene2d Group): written from the game's calls; same thing as e.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends e {
}
