// Stand-in for the engine's sequence action (libGDX SequenceAction): written from the game's calls; same thing as a.n.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a.n;
import com.badlogic.gdx.scenes.scene2d.a_2;

public class SequenceAction extends n {
    public void addAction(a_2 action) {
        a(action);
    }
}
