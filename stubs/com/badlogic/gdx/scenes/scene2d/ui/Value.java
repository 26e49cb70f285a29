// Stand-in for the engine's layout value: written from the game's calls; only fixed values.
package com.badlogic.gdx.scenes.scene2d.ui;

public abstract class Value {
    abstract float get();

    public static class Fixed extends Value {
        private final float value;

        public Fixed(float value) {
            this.value = value;
        }

        @Override
        float get() {
            return value;
        }
    }
}
