/*
 * One game entry parsed from the games-list JSON: link, name and image URL.
 */
package ru.fensadex.apps.ei.mygames;

public class MyGame {

    public String url;
    public String name;
    public String image;
}
