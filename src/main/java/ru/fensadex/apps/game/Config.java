/*
 * Static game values: replay price and decor cell size are fixed, while itemSize stays null until
 * Assets.finishLoading sets it.
 */
package ru.fensadex.apps.game;

import com.badlogic.gdx.math.Vector2;

public final class Config {
    public static final Integer replayPrice = 3;
    public static Vector2 itemSize = null;
    public static final Vector2 decorCellSize = new Vector2(65.0F, 80.0F);
    public static String gamesListUrl = "http://game.example/upload/banners/ei.json";
}
