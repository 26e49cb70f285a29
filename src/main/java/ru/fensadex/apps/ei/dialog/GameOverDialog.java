/*
 * Builds the end-of-game summary from a map of integers. It shows the level and score, then either
 * a new-best notice or the stored best score, with a new-game button and, from level 1 up, a
 * replay button. Choosing replay closes this path into a ReplayDialog built for the same screen.
 * Any other choice clears the saved game and restarts through the screen.
 */
package ru.fensadex.apps.ei.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

import java.util.Map;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.ei.screen.GameScreen;

public final class GameOverDialog extends Dialog {

    /**
     * Screen used for the restart calls and handed on to ReplayDialog.
     */
    private GameScreen listener;

    // -------------------------------------------------------------------------
    // Static methods.
    // -------------------------------------------------------------------------
    public static GameOverDialog create(Map<String, Integer> data, GameScreen aScreen) {
        String title = Assets.bundle.a("dialog.game_over.title");
        GameOverDialog instance = new GameOverDialog(title, Assets.skin, data, aScreen);
        return instance;
    }
    
    
    // -------------------------------------------------------------------------
    // Constructor.
    // -------------------------------------------------------------------------
    private GameOverDialog(String aTitle, Skin aSkin, Map<String, Integer> data, GameScreen aScreen) {
        super(aTitle, aSkin);
        // Center title label.
        isMovable = false;
        titleLabel.d(1);
        // listener
        listener = aScreen;
        u();
        g(80f);
        Label label;
        Table table;
        // The map must hold "score", "level" and "bestScore". A missing key returns null, and the
        // later toString or unboxing comparison then throws NullPointerException.
        Integer score = data.get("score");
        Integer level = data.get("level");

        Table contentTable = this.contentTable;
        contentTable.align = 1;
        contentTable.w();
        // levels
        table = new Table();
        label = new Label(Assets.bundle.a("dialog.game_over.level"), Assets.skin, "dialog_text");
        table.e(label);
        label = new Label(level.toString(), Assets.skin, "dialog_text");
        table.e(label).c();
        contentTable.e(table);
        contentTable.t().c(5);
        // score
        table = new Table();
        label = new Label(Assets.bundle.a("dialog.game_over.score"), Assets.skin, "dialog_text");
        table.e(label);
        label = new Label(score.toString(), Assets.skin, "dialog_num");
        table.e(label).c();
        contentTable.e(table);
        contentTable.t().c(5);

        Integer bestScore = data.get("bestScore");
        // For example, score 120 with best 100 shows the new-best notice. Score 80 with best 100
        // shows the best of 100. Score 0 with best 0 shows neither, since the best row needs
        // bestScore above 0.
        if (score > bestScore) {
            contentTable.t().c(10);
            label = new Label(Assets.bundle.a("dialog.game_over.this_is_best_result"), Assets.skin, "dialog_subtitle");
            contentTable.e(label).padBottom = new Value.Fixed(30);
        } else if (bestScore > 0) {
            contentTable.t().c(20);
            label = new Label(Assets.bundle.a("dialog.game_over.best_score"), Assets.skin, "dialog_text");
            contentTable.e(label);
            contentTable.t();
            label = new Label(bestScore.toString(), Assets.skin, "dialog_num");
            contentTable.e(label);
        }
        contentTable.t();

        TextButton textButton = new TextButton(Assets.bundle.a("dialog.button.new_game"), Assets.skin, "dialog_blue");
        textButton.g(10);
        a(textButton, "new_game");
        // At level 0 only the new-game button is offered; at level 1 or more a replay button is
        // added.
        if (level > 0) {
            textButton = new TextButton(Assets.bundle.a("dialog.button.replay"), Assets.skin, "dialog_green");
            textButton.g(10);
            a(textButton, "replay");
        }
    }

    // -------------------------------------------------------------------------
    // Methods.
    // -------------------------------------------------------------------------

    @Override
    protected final void result(Object object) {
        if (object.equals("replay")) {
            r();
            String title = Assets.bundle.a("dialog.title.warning");
            // The replay offer is a separate ReplayDialog with the warning title and the same
            // screen, given this dialog's stage field.
            Dialog dialog = new ReplayDialog(title, Assets.skin, listener);
            dialog.b(stage);
        } else {
            // The saved game is cleared before startOrResume is called. ReplayDialog's new-game
            // path makes the same two calls in the same order.
            listener.clearSavedGame();
            listener.startOrResume();
        }
    }

}
