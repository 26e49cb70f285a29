package ru.fensadex.apps.ei.mygames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Timer;
import ru.fensadex.apps.game.Config;

public final class GamesPanel extends Group implements HttpResponseListener {

    private GameItem current; // currently visible game in banner

    private RefreshTask refreshTask;

    MyGames gameList;

    public Array<GameItem> items;
    
    /**
     * The list request is sent at construction. items stays null until the response arrives.
     */
    public GamesPanel() {

        // build the GET request for the games list
        HttpRequestBuilder http = new HttpRequestBuilder();
        // http.httpRequest must be null on entry. The built request is taken from it, and it is reset to
        // null before sending.
        if (http.httpRequest != null) {
            throw new IllegalStateException("A new request has already been started. Call HttpRequestBuilder.build() first.");
        }
        http.httpRequest = Pools.obtain(HttpRequest.class);
        http.httpRequest.timeOut = HttpRequestBuilder.defaultTimeout;
        http.validate();
        http.httpRequest.httpMethod = "GET";
        String url = Config.gamesListUrl;
        http.validate();
        http.httpRequest.url = HttpRequestBuilder.baseUrl + url;
        http.validate();
        HttpRequest request = http.httpRequest;
        http.httpRequest = null;

        Gdx.net.sendHttpRequest(
                request, this
        );
    }

    /**
     * Swap current displayed game
     */
    final void selectCurrent(){
        // hide current
        if(current != null) {
            current.a();
        }
        // select random and show current
        GameItem next = items.size == 0 ? null : items.items[MathUtils.random(0, items.size - 1)];
        current = next;
        // An empty list leaves the banner empty.
        if (current != null) {
            this.c(current);
        }
    }

    @Override
    public final void handleHttpResponse(HttpResponse httpResponse) {
        String resp = httpResponse.getResultAsString();
        // The response arrives on the network thread; the panel is changed on the render thread.
        Gdx.app.postRunnable(() -> {
            // items is created here, and the refresh task is scheduled only afterwards because
            // selectCurrent reads items.
            gameList = new Json().fromJson(MyGames.class, resp);
            Integer count = gameList.games.size;
            items = new Array<>(count);
            this.c(gameList.width, gameList.height);
            // move to align
            this.a(640, (float)this.height/2 + 5, 1);
            for(int i =0; i < count; i++){
                GameItem game = new GameItem(gameList.games.get(i));
                this.items.add(game);
            }
            // show a random game
            this.selectCurrent();
            refreshTask = new RefreshTask(this);
            Timer.schedule(refreshTask, 0, 10);
        });
    }
    @Override
    public final void failed(Throwable t) {
        // On failure, gameList and items stay null and no refresh task is scheduled.
        System.out.println("failed " + t.getMessage());
    }
}
