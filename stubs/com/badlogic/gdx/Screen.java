// Stand-in for the engine's screen interface (real name): the same thing as o.
package com.badlogic.gdx;

public interface Screen extends o {
}
