// Stand-in for the engine's dialog (libGDX scene2d.ui Dialog): written from the game's calls; a modal table of title, content and buttons.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b;

/**
 * Rows: the title, contentTable, then the buttons side by side. While shown it takes every touch
 * that misses its children. Clicking a button added with a(button, object) calls result(object),
 * then hides the dialog.
 */
public class Dialog extends Table {
    public boolean isMovable = true;
    public Label titleLabel;
    public Table contentTable = new Table();
    private final Table buttonTable = new Table();

    public Dialog(String title, Skin skin) {
        titleLabel = new Label(title, skin.style("Dialog", "default"));
        e(titleLabel);
        t();
        e(contentTable);
        t();
        e(buttonTable);
    }

    public void a(TextButton button, Object object) {
        buttonTable.e(button);
        button.onClick = () -> {
            result(object);
            r();
        };
    }

    protected void result(Object object) {
    }

    /** Shows the dialog: adds it on top of the stage, sizes it and centres it. */
    public void b(Stage stage) {
        visible = true;
        stage.a(this);
        c(pw(), ph());
        a(Math.round((stage.getRoot().width - width) / 2), Math.round((stage.getRoot().height - height) / 2));
    }

    public void show(Stage stage) {
        b(stage);
    }

    /** Hides the dialog at once; it leaves the stage on the next act, so stage stays set meanwhile. */
    public void r() {
        visible = false;
        a(new a_2() {
            @Override
            public boolean a(float delta) {
                if (!actor.visible) {
                    actor.a();
                }
                return true;
            }
        });
    }

    @Override
    public b hit(float x, float y) {
        b hit = super.hit(x, y);
        return hit != null || !visible ? hit : this;
    }
}
