/*
 * Shows a countdown as a seconds label over progressTime and a column of 16 bar images. TimerTick
 * raises elapsed and calls updateBar. updateBar recolors the column when the segment count
 * changes, and when the remaining seconds change it updates the label, the buy-time blink and
 * possibly the little-time dialog. elapsed, maxSeconds and tickTask start null and must be set
 * before they are used.
 */
package ru.fensadex.apps.game;

import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.p;

import java.util.ArrayList;
import java.util.List;

public final class TimerBar extends Group {
    private Label secondsLabel;
    public int lastFill;
    public Integer elapsed;
    public boolean paused;
    /**
     * Starts at 0, so a first updateBar with 0 seconds left changes neither the label nor the
     * blink.
     */
    public Integer lastRemaining = 0;
    public Integer maxSeconds;
    Field field;
    private List<Image> barImages;
    public TimerTick tickTask;

    public TimerBar(Field field) {
        this.field = field;

        Vector2 secondsPos = new Vector2(2.0F, 0.0F);

        Image imageTimeProgress = new Image(Assets.progressTime);
        imageTimeProgress.a(secondsPos.x, secondsPos.y);
        c(imageTimeProgress);

        secondsLabel = new Label("0", Assets.skin, "timer_seconds");
        secondsLabel.a(0.0F, 0.0F, Assets.progressTime.q, Assets.progressTime.r);
        secondsLabel.d(1);
        secondsLabel.a(secondsPos.x, secondsPos.y);
        c(secondsLabel);

        barImages = new ArrayList<>(16);

        Vector2 barPos = new Vector2(3.0F, 35.0F);

        Image imageProgress = new Image(Assets.progressCommon);
        imageProgress.a(barPos.x + 11.0f, barPos.y + 11.0f + 30.0f);

        c(imageProgress);
        ai barItemFirst = Assets.progressItems.get(0);
        // The images stack downward: y is 446 minus 26 per index, so index 0 sits at 446 and index
        // 15 at 56.
        for (int index = 0; index < 16; index++) {
            Image barImage = new Image(barItemFirst);
            barImage.a(barPos.x + Assets.progressCommon.q,
                    barPos.y + -index * 26 + 416.0F - 5.0F);

            barImages.add(barImage);

            c(barImage);
        }
    }

    /**
     * Calls updateBar only when the state changes, and returns the resulting state.
     */
    public boolean setPaused(boolean isPaused) {
        if (paused != isPaused) {
            paused = isPaused;
            updateBar();
        }
        return paused;
    }

    /**
     * lastFill is left unchanged, so a following updateBar with the same segment count does not
     * redraw.
     */
    public void resetBar() {
        p first = new p(Assets.progressItems.get(0));
        for (int index = 0; index < 16; index++) {
            Image bar = barImages.get(index);
            bar.a(first);
        }
    }

    /**
     * Treats an execute time of 0 as time up; cancelTimer cancels only when this returns false.
     */
    public boolean isTimeUp() {
        return tickTask.getExecuteTimeMillis() == 0L;
    }

    public void cancelTimer() {
        if (!isTimeUp()) {
            tickTask.cancel();
        }
    }

    public void updateBar() {
        p current;
        p filled;

        // Percent first, then segments, both with integer division, e.g. elapsed 45 of 120 gives
        // 37%, so 5 segments, at most all 16. maxSeconds must not be 0.
        Integer barFill = (elapsed.intValue() * 100) / maxSeconds.intValue();
        int newFilling = Math.min((barFill * 16) / 100, 16);
        if (newFilling != lastFill) {
            lastFill = newFilling;

            // Images below newFilling get entry 0. The rest get entry 1 for counts 0 to 5, entry 2
            // for 6 to 9, entry 3 for 10 to 12 and entry 4 for 13 to 15. For example, 5 segments
            // put entry 1 on images 5 to 15.
            current = new p(Assets.progressItems.get(0));
            for (Integer index = 0; index < newFilling; index++) {
                Image bar = barImages.get(index);
                bar.a(current);
            }

            filled = new p(Assets.progressItems.get(newFilling < 6 ? 1 : newFilling < 10 ? 2
                    : newFilling < 13 ? 3 : 4));

            for (Integer i = newFilling; i < 16; i++) {
                Image cp1 = barImages.get(i);
                cp1.a(filled);

                // The innermost argument grows by 0.1 per image past newFilling, starting at 0.
                cp1.a(a.a(a.a(0.1f * (i - newFilling)), a.a(1.2f, 1.2f),
                        a.a(1.0f, 1.0f)));
            }
        }
        Integer remainingTime = maxSeconds.intValue() - elapsed.intValue();
        if (remainingTime < 0) {
            remainingTime = 0;
        }
        if (!remainingTime.equals(lastRemaining)) {
            // At 10 seconds or less, the buy-time blink starts only from 0 or below; above 10 it is
            // stopped.
            if (remainingTime.intValue() <= 10) {
                if (field.game.timeBlink <= 0) {
                    field.game.timeBlink = 1;
                }
            } else {
                field.game.stopTimeBlink();
            }
            lastRemaining = remainingTime;
            secondsLabel.a(lastRemaining.toString());

            // Runs only when the shown value changes to 4, and opens the dialog only if
            // getRemaining() is above 4: chain 66 leaves 6 and opens it, while chain 68 leaves 4
            // and does not.
            if (remainingTime == 4) {
                if (LevelState.getRemaining() > 4) {
                    field.game.openLittleTimeDialog();
                }
            }
        }
    }
}
