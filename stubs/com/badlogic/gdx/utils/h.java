// Stand-in for the engine's snapshot array: written from the game's calls; reads between f() and g() see the elements as they were at f().
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Objects;

public class h<T> {
    /** Size. */
    public int b;
    private Object[] items = new Object[16];
    private Object[] snapshot;
    private int snapshotSize;
    private int iterating;

    public h(byte unused) {
    }

    /** Contains. */
    public boolean b(T value) {
        for (int i = 0; i < b; i++) {
            if (Objects.equals(items[i], value)) {
                return true;
            }
        }
        return false;
    }

    /** Add. */
    public void a(T value) {
        if (b == items.length) {
            items = Arrays.copyOf(items, b * 2);
        } else if (items == snapshot) {
            items = items.clone();
        }
        items[b++] = value;
    }

    /** Get; between f() and g() from the snapshot. */
    @SuppressWarnings("unchecked")
    public T a(int index) {
        Object[] from = iterating > 0 ? snapshot : items;
        int count = iterating > 0 ? snapshotSize : b;
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return (T) from[index];
    }

    /** Begins an iteration. */
    public void f() {
        if (iterating++ == 0) {
            snapshot = items;
            snapshotSize = b;
        }
    }

    /** Ends an iteration. */
    public void g() {
        if (iterating > 0 && --iterating == 0) {
            snapshot = null;
        }
    }

    /** Clear. */
    public void d() {
        items = new Object[16];
        b = 0;
    }
}
