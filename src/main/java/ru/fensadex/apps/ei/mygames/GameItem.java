/*
 * Represents one game in the banner: the constructor fetches the game's image over HTTP GET, and
 * the loader later builds the clickable button.
 */
package ru.fensadex.apps.ei.mygames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class GameItem extends Group {

    MyGame game;
    ImageLoader imageLoader;

    public GameItem(MyGame game){
        this.game = game;
        this.imageLoader = new ImageLoader();
        // Assigned before sending, so the callback is in place when the response arrives.
        this.imageLoader.onLoaded = new ButtonBuilder(this);
        HttpRequest request = new HttpRequest("GET");
        request.url = game.image;
        request.content = null;
        Gdx.net.sendHttpRequest(
           request,
           this.imageLoader
        );
    }

}
