/*
 * Same callback as CoinsLabelListener but for the menu: passes progress.coins as text to the
 * menu's buyCoinsButton and returns false.
 */
package ru.fensadex.apps.ei.screen;

final class CoinsUpdateListener
        implements com.badlogic.gdx.scenes.scene2d.d {
    final MenuScreen menu;

    CoinsUpdateListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean a(com.badlogic.gdx.scenes.scene2d.c event) {
        this.menu.buyCoinsButton.a(this.menu.progress.coins.toString());
        return false;
    }
}
