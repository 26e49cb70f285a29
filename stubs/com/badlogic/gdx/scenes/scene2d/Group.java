// Stand-in for the engine's group (libGDX scene2d Group): written from the game's calls; draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

public class Group extends b {
    /** Bottom to top. */
    final List<b> children = new ArrayList<>();

    /** Adds a child on top, taking it from its old parent; null throws, as in the engine. */
    public void c(b child) {
        if (child.parent != null) {
            child.parent.d(child);
        }
        children.add(child);
        child.parent = this;
        setStage(child, stage);
    }

    public boolean d(b child) {
        if (child == null || !children.remove(child)) {
            return false;
        }
        child.parent = null;
        setStage(child, null);
        return true;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b child : new ArrayList<>(children)) {
            child.act(delta);
        }
    }

    @Override
    public b hit(float x, float y) {
        if (!visible) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            b child = children.get(i);
            b hit = child.hit(x - child.x, y - child.y);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y);
    }

    @Override
    protected void layout() {
        for (b child : new ArrayList<>(children)) {
            child.layout();
        }
    }

    private static void setStage(b actor, Stage stage) {
        actor.stage = stage;
        if (actor instanceof Group group) {
            for (b child : group.children) {
                setStage(child, stage);
            }
        }
    }
}
