// Stand-in for the engine's growable array: written from the game's calls.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Random;

/**
 * items is read directly by callers as a T[], so its runtime element type follows the elements added:
 * the first element's class, widened to a common superclass when needed.
 */
public class Array<T> implements Iterable<T> {
    private static final Random RANDOM = new Random();

    public T[] items;
    public int size;
    private boolean typed;

    public Array() {
        this(16);
    }

    @SuppressWarnings("unchecked")
    public Array(int capacity) {
        items = (T[]) new Object[Math.max(capacity, 0)];
    }

    public void add(T value) {
        holdable(value);
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, Math.max(8, size * 2));
        }
        items[size++] = value;
    }

    public T get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    /** Add. */
    public void a(T value) {
        add(value);
    }

    /** Get. */
    public T a(int index) {
        return get(index);
    }

    /** Shuffles the elements. */
    public void e() {
        for (int i = size - 1; i > 0; i--) {
            int j = RANDOM.nextInt(i + 1);
            T swap = items[i];
            items[i] = items[j];
            items[j] = swap;
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < size;
            }

            @Override
            public T next() {
                if (next >= size) {
                    throw new NoSuchElementException();
                }
                return items[next++];
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void holdable(T value) {
        if (value == null) {
            return;
        }
        Class<?> held = items.getClass().getComponentType();
        if (typed && held.isInstance(value)) {
            return;
        }
        Class<?> type = value.getClass();
        while (type.isHidden() || type.isAnonymousClass()) {
            type = type.getSuperclass();
        }
        if (typed) {
            while (!type.isAssignableFrom(held)) {
                type = type.getSuperclass();
            }
        }
        T[] retyped = (T[]) java.lang.reflect.Array.newInstance(type, items.length);
        System.arraycopy(items, 0, retyped, 0, size);
        items = retyped;
        typed = true;
    }
}
