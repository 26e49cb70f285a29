/*
 * Shows the level-complete summary from a map of integers: the level inside the subtitle message,
 * the bonus time, and the score, with one button. Whatever the dialog reports, result starts a new
 * level on the screen with Field.TypeStartGame.NEW.
 */
package ru.fensadex.apps.ei.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.Map;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.Field;
import ru.fensadex.apps.ei.screen.GameScreen;

public final class NextLevelDialog extends Dialog {

    /**
     * Game screen whose startLevel is called from result.
     */
    private GameScreen listener;

    // -------------------------------------------------------------------------
    // Static methods.
    // -------------------------------------------------------------------------
    public static NextLevelDialog create(Map<String, Integer> aData, GameScreen aScreen) {
        String title = Assets.bundle.a("dialog.next_level.title");
        NextLevelDialog instance = new NextLevelDialog(title, Assets.skin, aData, aScreen);
        return instance;
    }
   
    
    // -------------------------------------------------------------------------
    // Constructor.
    // -------------------------------------------------------------------------
    private NextLevelDialog(String aTitle, Skin aSkin, Map<String, Integer> data, GameScreen aScreen) {
        super(aTitle, aSkin);
        // Center title label.
        isMovable = false;
        titleLabel.d(1);
        // listener
        listener = aScreen;
        u();
        g(80f);
        Label label;

        Table contentTable = this.contentTable;
        contentTable.align = 1;
        contentTable.w();
        // level
        label = new Label(Assets.bundle.a("dialog.next_level.sub_title", data.get("level")),
                Assets.skin, "dialog_text");
        // "level" is passed to the message as it is, but "bonusTime" and "score" below are turned
        // to text with toString. Those two keys must therefore be present, or a
        // NullPointerException follows.
        contentTable.e(label);
        contentTable.t().c(20);
        // bonus time
        label = new Label(Assets.bundle.a("dialog.next_level.bonus_time"), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t();
        label = new Label(data.get("bonusTime").toString(), Assets.skin, "dialog_num");
        contentTable.e(label);
        contentTable.t().a(20f);
        // score
        label = new Label(Assets.bundle.a("dialog.next_level.score"), Assets.skin, "dialog_text");
        contentTable.e(label);
        contentTable.t();
        // The score uses the dialog_num_big style, while the bonus time above uses dialog_num.
        label = new Label(data.get("score").toString(), Assets.skin, "dialog_num_big");
        contentTable.e(label);

        TextButton textButton = new TextButton(Assets.bundle.a("dialog.next_level.button.ok"),
                Assets.skin, "dialog_blue");
        textButton.g(10);
        // Registered with true, but result ignores its object.
        a(textButton, true);
    }
   	
    // -------------------------------------------------------------------------
    // Methods.
    // -------------------------------------------------------------------------

    @Override
    protected final void result(Object object) {
        // The object is not checked, so any result this dialog reports leads to startLevel with
        // NEW.
        listener.startLevel(Field.TypeStartGame.NEW);
    }

}
