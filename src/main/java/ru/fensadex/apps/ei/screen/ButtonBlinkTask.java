package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.utils.Timer;

import ru.fensadex.apps.game.Assets;

final class ButtonBlinkTask extends Timer.Task {
    final GameScreen screen;

    private ButtonBlinkTask(GameScreen screen) {
        this.screen = screen;
    }

    // Lets other classes of the package create the task; the byte value is not used.
    ButtonBlinkTask(GameScreen screen, byte ignored) {
        this(screen);
    }

    // Blinks the buy-time and buy-mix buttons while the board is visible.
    @Override
    public final void run() {
        if (this.screen.board.visible) {
            // Values 1 and 2 alternate on every run, swapping the buy-time image to its warning
            // look and back; any other positive value stops the blink at 0.
            if (this.screen.timeBlink > 0) {
                if (this.screen.timeBlink == 1) {
                    this.screen.timeBlink = 2;
                    this.screen.buyTimeButton.e_().up = Assets.btnBuyTimeWarnDrawable;
                    this.screen.buyTimeButton.e_().checked = Assets.btnBuyTimeWarnDrawable;
                } else if (this.screen.timeBlink == 2) {
                    this.screen.timeBlink = 1;
                    this.screen.buyTimeButton.e_().up = Assets.btnBuyTimeDrawable;
                    this.screen.buyTimeButton.e_().checked = Assets.btnBuyTimeDrawable;
                } else {
                    this.screen.timeBlink = 0;
                    this.screen.buyTimeButton.e_().up = Assets.btnBuyTimeDrawable;
                    this.screen.buyTimeButton.e_().checked = Assets.btnBuyTimeDrawable;
                }
            }

            // Buy-mix blinking starts once 5000 ms pass since lastActionTime, and goes on while
            // mixBlink is 2. Example, idle with the timer running: 0→2 (warn), then 2→1, then
            // 1→2.
            if ((System.currentTimeMillis() - this.screen.lastActionTime >= 5000.0F) || (this.screen.mixBlink == 2)) {
                if ((this.screen.mixBlink <= 1) && (!this.screen.timer.paused)) {
                    this.screen.mixBlink = 2;
                    this.screen.buyMixButton.e_().up = Assets.btnBuyMixWarnDrawable;
                    this.screen.buyMixButton.e_().checked = Assets.btnBuyMixWarnDrawable;
                } else if (this.screen.mixBlink == 2) {
                    this.screen.mixBlink = 1;
                    this.screen.buyMixButton.e_().up = Assets.btnBuyMixDrawable;
                    this.screen.buyMixButton.e_().checked = Assets.btnBuyMixDrawable;
                }
            }
        }
    }
}
