package ru.fensadex.apps.ei.actor;

import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.List;

import ru.fensadex.apps.ei.screen.GameScreen;
import ru.fensadex.apps.ei.settings.Preferences;
import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.Config;

/**
 * The first-game overlay over the fixed tutorial board. It covers the whole screen, so every tap
 * lands here: the first tap turns from the right way to join a pair to the wrong way, the second
 * ends the tutorial and starts normal play.
 */
public final class Tutorial extends Group {
    /**
     * Thickness of the path lines drawn between tile centres.
     */
    private static final float LINE = 12.0F;

    public GameScreen screen;
    /**
     * 0 shows the right way, 1 the wrong way, 2 means finished and ignores further taps.
     */
    private int step = 0;
    private final List<b> pictures = new ArrayList<>();

    public Tutorial(GameScreen screen) {
        this.screen = screen;
        c(1280.0F, 800.0F);
        a(new TapListener(this));
        showRightWay();
    }

    // Goes to the next step; after the last one the tutorial is stored as seen and play starts
    void next() {
        if (step == 0) {
            step = 1;
            clearPictures();
            showWrongWay();
        } else if (step == 1) {
            step = 2;
            Preferences.getInstance().putBoolean("tutorial", true);
            screen.getGame().openScreen("GameScreen");
        }
    }

    /**
     * The two 2s at column 3 row 3 and column 5 row 1 join by three segments over the empty cells
     * of row 2, and the neighbouring 3s at columns 1 and 2 of row 3 join by one.
     */
    private void showRightWay() {
        line(Assets.rightLine1, 3, 3, 3, 2);
        line(Assets.rightLine2, 3, 2, 5, 2);
        line(Assets.rightLine3, 5, 2, 5, 1);
        line(Assets.rightLine4, 1, 3, 2, 3);
        text(Assets.rightTextBg);
    }

    /**
     * The 3s at column 4 row 1 and column 2 row 3 would need a path through the 4 at column 2
     * row 2. The first tip marks that tile in the way, the second the tile that cannot be reached.
     */
    private void showWrongWay() {
        line(Assets.incorrectLine1, 4, 1, 4, 2);
        line(Assets.incorrectLine2, 4, 2, 2, 2);
        line(Assets.incorrectLine3, 2, 2, 2, 3);
        mark(Assets.incorrectTip1, 2, 2);
        mark(Assets.incorrectTip2, 2, 3);
        text(Assets.incorrectTextBg);
    }

    // Stretches the picture along a straight segment between two tile centres
    private void line(ai region, int fromColumn, int fromRow, int toColumn, int toRow) {
        float x1 = centerX(fromColumn);
        float y1 = centerY(fromRow);
        float x2 = centerX(toColumn);
        float y2 = centerY(toRow);
        Image line = new Image(region);
        line.a(Math.min(x1, x2) - LINE / 2, Math.min(y1, y2) - LINE / 2,
                Math.abs(x2 - x1) + LINE, Math.abs(y2 - y1) + LINE);
        add(line);
    }

    // Centres the picture on a tile
    private void mark(ai region, int column, int row) {
        Image mark = new Image(region);
        mark.a(centerX(column), centerY(row), 1);
        add(mark);
    }

    // The step's text sits above the board, centred
    private void text(ai region) {
        Image text = new Image(region);
        text.a(640.0F, 750.0F, 1);
        add(text);
    }

    private void add(b picture) {
        c(picture);
        pictures.add(picture);
    }

    private void clearPictures() {
        for (b picture : pictures) {
            d(picture);
        }
        pictures.clear();
    }

    // Stage coordinates of a slot's centre: the board sits at Config.decorCellSize, and the slots
    // follow the Field's 92 by 102 pitch with an 80 by 90 tile starting at 4, 8
    private static float centerX(int column) {
        return Config.decorCellSize.x + 4.0F + (column - 1) * 92.0F + 40.0F;
    }

    private static float centerY(int row) {
        return Config.decorCellSize.y + 8.0F + (row - 1) * 102.0F + 45.0F;
    }

    /**
     * Touch down anywhere on the overlay moves the tutorial on.
     */
    private static final class TapListener extends InputListener {
        final Tutorial tutorial;

        TapListener(Tutorial tutorial) {
            this.tutorial = tutorial;
        }

        @Override
        public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            tutorial.next();
            return true;
        }
    }
}
