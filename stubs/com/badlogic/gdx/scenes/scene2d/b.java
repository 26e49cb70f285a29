// Stand-in for the engine's actor (libGDX scene2d Actor): written from the game's calls; draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class b {
    public float x;
    public float y;
    public float width;
    public float height;
    public float scaleX = 1;
    public float scaleY = 1;
    public float rotation;
    public boolean visible = true;
    public Color color = new Color();
    public Object userObject;
    public Group parent;
    /** Set while the actor is under a stage's root. */
    protected Stage stage;
    final List<a_2> actions = new ArrayList<>();
    final List<InputListener> listeners = new ArrayList<>();

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Places the point of the actor named by align (1 centre, 8 left, 16 right, 2 top, 4 bottom) at x, y. */
    public void a(float x, float y, int align) {
        if ((align & 16) != 0) {
            x -= width;
        } else if ((align & 8) == 0) {
            x -= width / 2;
        }
        if ((align & 2) != 0) {
            y -= height;
        } else if ((align & 4) == 0) {
            y -= height / 2;
        }
        a(x, y);
    }

    public void a(float x, float y, float width, float height) {
        a(x, y);
        c(width, height);
    }

    public void c(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Removes the actor from its parent; false if it had none. */
    public boolean a() {
        return parent != null && parent.d(this);
    }

    /** Moves the actor to this place among its parent's children (0 is the bottom). */
    public void c(int index) {
        if (parent == null) {
            return;
        }
        List<b> siblings = parent.children;
        siblings.remove(this);
        siblings.add(Math.max(0, Math.min(index, siblings.size())), this);
    }

    public void a(a_2 action) {
        action.actor = this;
        actions.add(action);
    }

    public void addAction(a_2 action) {
        a(action);
    }

    public void a(InputListener listener) {
        listeners.add(listener);
    }

    public boolean removeListener(InputListener listener) {
        return listeners.remove(listener);
    }

    public void b(boolean visible) {
        this.visible = visible;
    }

    public Color getColor() {
        return color;
    }

    /** Runs the actor's actions; an action is dropped once its a(delta) returns true. */
    public void act(float delta) {
        for (a_2 action : new ArrayList<>(actions)) {
            if (actions.contains(action) && action.a(delta)) {
                actions.remove(action);
            }
        }
    }

    /** The deepest visible actor at this point in local coordinates, or null. */
    public b hit(float x, float y) {
        return visible && x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Hook for look: the actor's text in quotes or its picture name, or "". */
    public String describe() {
        return "";
    }

    /** Hook: places children; the stage calls it before it acts on or shows the scene. */
    protected void layout() {
    }

    /** Hook: a touch went down and up on this actor; true if it reacted. */
    protected boolean clicked() {
        return false;
    }
}
