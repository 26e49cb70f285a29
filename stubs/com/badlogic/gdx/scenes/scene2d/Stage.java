// Stand-in for the engine's stage (libGDX scene2d Stage): written from the game's calls; a 1280 x 800 scene with text hooks, draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.ArrayList;
import java.util.List;

public class Stage {
    private final ScreenViewport viewport;
    private final Group root = new Group();
    /** The actor the last touch went down on, until the touch goes up. */
    private b pressed;

    public Stage(ScreenViewport viewport) {
        this.viewport = viewport;
        root.stage = this;
        root.c(1280, 800);
    }

    public void a(b actor) {
        root.c(actor);
    }

    public void addListener(InputListener listener) {
        root.a(listener);
    }

    public void act(float delta) {
        root.act(delta);
        root.layout();
    }

    public void draw() {
    }

    public void dispose() {
    }

    public ScreenViewport getViewport() {
        return viewport;
    }

    public Group getRoot() {
        return root;
    }

    /**
     * Backend hook (stage coordinates, origin bottom left): the deepest visible actor under the point
     * (or the root) gets the touch, then each of its parents in turn; every listener sees the point in
     * its own actor's coordinates. True if a listener returned true.
     */
    public boolean touchDown(float x, float y) {
        root.layout();
        b target = root.hit(x, y);
        if (target == null) {
            target = root;
        }
        pressed = target;
        List<b> chain = new ArrayList<>();
        for (b actor = target; actor != null; actor = actor.parent) {
            chain.add(actor);
        }
        InputEvent event = new InputEvent();
        event.target = target;
        boolean handled = false;
        for (int i = 0; i < chain.size(); i++) {
            b actor = chain.get(i);
            float localX = x;
            float localY = y;
            for (int j = i; j < chain.size(); j++) {
                localX -= chain.get(j).x;
                localY -= chain.get(j).y;
            }
            event.listenerActor = actor;
            for (InputListener listener : new ArrayList<>(actor.listeners)) {
                handled |= listener.touchDown(event, localX, localY, 0, 0);
            }
        }
        return handled;
    }

    /**
     * Backend hook: ends the touch. Each actor from the pressed one up that is still under the point
     * is clicked (a button toggles its checked state; a dialog button gives its result). True if one reacted.
     */
    public boolean touchUp(float x, float y) {
        b down = pressed;
        pressed = null;
        if (down == null) {
            return false;
        }
        root.layout();
        b hit = root.hit(x, y);
        List<b> under = new ArrayList<>();
        for (b actor = hit; actor != null; actor = actor.parent) {
            under.add(actor);
        }
        boolean clicked = false;
        for (b actor = down; actor != null; actor = actor.parent) {
            if (under.contains(actor)) {
                clicked |= actor.clicked();
            }
        }
        return clicked;
    }

    /** Backend hook: the key goes to the root's listeners. */
    public boolean keyDown(int keycode) {
        InputEvent event = new InputEvent();
        event.target = root;
        event.listenerActor = root;
        boolean handled = false;
        for (InputListener listener : new ArrayList<>(root.listeners)) {
            handled |= listener.keyDown(event, keycode);
        }
        return handled;
    }

    /**
     * Backend hook: one line per visible actor under the root, children indented below their parent:
     * kind, text or picture name, and the rectangle on the stage "x,y wxh".
     */
    public String look() {
        root.layout();
        StringBuilder out = new StringBuilder();
        for (b child : root.children) {
            look(out, child, "", 0, 0);
        }
        return out.toString();
    }

    private static void look(StringBuilder out, b actor, String indent, float parentX, float parentY) {
        if (!actor.visible) {
            return;
        }
        float x = parentX + actor.x;
        float y = parentY + actor.y;
        Class<?> kind = actor.getClass();
        while (kind.getSimpleName().isEmpty()) {
            kind = kind.getSuperclass();
        }
        out.append(indent).append(kind.getSimpleName());
        String description = actor.describe();
        if (description != null && !description.isEmpty()) {
            out.append(' ').append(description);
        }
        out.append(' ').append(Math.round(x)).append(',').append(Math.round(y))
                .append(' ').append(Math.round(actor.width)).append('x').append(Math.round(actor.height))
                .append('\n');
        if (actor instanceof Group group) {
            for (b child : group.children) {
                look(out, child, indent + "  ", x, y);
            }
        }
    }
}
