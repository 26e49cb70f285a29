/*
 * Timer task that makes the panel pick another random game each time it fires; GamesPanel
 * schedules it every 10 seconds.
 */
package ru.fensadex.apps.ei.mygames;

import com.badlogic.gdx.utils.Timer;

final class RefreshTask extends Timer.Task {
    final GamesPanel owner;

    RefreshTask(GamesPanel owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.selectCurrent();
    }
}
