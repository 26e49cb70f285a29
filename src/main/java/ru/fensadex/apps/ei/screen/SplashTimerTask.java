package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.utils.Timer;

final class SplashTimerTask extends Timer.Task {
    final SplashScreen splash;

    private SplashTimerTask(SplashScreen splash) {
        this.splash = splash;
    }

    // Lets other classes of the package create the task; the byte value is not used.
    SplashTimerTask(SplashScreen splash, byte ignored) {
        this(splash);
    }

    // Shows the splash items one after another, then starts over.
    @Override
    public final void run() {
        // Cycle of four runs: 1 shows no item, 2 shows item 1, 3 items 1-2, 4 all three, then the
        // count returns to 0.
        this.splash.tickCount = ((byte) (this.splash.tickCount + 1));
        this.splash.itemImage1.visible = (this.splash.tickCount > 1);
        this.splash.itemImage2.visible = (this.splash.tickCount > 2);
        this.splash.itemImage3.visible = (this.splash.tickCount > 3);
        if (this.splash.tickCount > 3) {
            this.splash.tickCount = 0;
        }
    }
}
