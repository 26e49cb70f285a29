/*
 * Root of the games-list JSON: the game entries plus the banner's width and height.
 */
package ru.fensadex.apps.ei.mygames;

import com.badlogic.gdx.utils.Array;

public class MyGames {

    public Array<MyGame> games;
    public Integer width, height;
}
