/*
 * Game-screen callback that passes the current coin count, as text, to buyCoinsButton and always
 * returns false.
 */
package ru.fensadex.apps.ei.screen;

final class CoinsLabelListener
        implements com.badlogic.gdx.scenes.scene2d.d {
    final GameScreen screen;

    CoinsLabelListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean a(com.badlogic.gdx.scenes.scene2d.c event) {
        this.screen.buyCoinsButton.a(this.screen.progress.coins.toString());
        return false;
    }
}
