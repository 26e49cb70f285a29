package ru.fensadex.apps.ei.settings;

import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.utils.h;

/**
 * Static registry of listeners. {@link #processAll()} passes a fresh event to every
 * registered listener.
 */

public class ActionQueue {

    /**
     * Each listener appears here at most once, since addIfAbsent checks before adding.
     */
    private final static h<d> actions = new h<>((byte) 0);

    /**
     * Adds action only if action is not yet in the actions repository.
     * @return true if the action has been added
     */
    public static boolean addIfAbsent(d action){
        boolean absent = false;
        if(!actions.b(action)){
            actions.a(action);
            absent =  true;
        }
        return absent;
    }

    /**
     * Passes a new event to all actions in the queue, marking the event whenever an action returns true.
     */
    public static boolean processAll(){
        c event = new c();
        // With no listeners, the fresh event is returned without the calls around the loop.
        if (actions.b == 0) return event.h;
        actions.f();
        // The bound n is read once, before any listener runs.
        for (int i = 0, n = actions.b; i < n; i++) {
            d action = actions.a(i);
            if (action.a(event)) {
                // One true result is enough to mark the event; the remaining listeners still run.
                event.f = true;
            }
        }
        actions.g();
        return event.h;
    }

    public static void clear(){
        actions.d();
    }
}
