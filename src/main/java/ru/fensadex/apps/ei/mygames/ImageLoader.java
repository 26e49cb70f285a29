/*
 * Receives an image download response. On status 200 it hands the body bytes to ImageApplyTask on
 * the render thread; any other status takes the error branch, no task is posted and onLoaded is
 * not run.
 */
package ru.fensadex.apps.ei.mygames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.graphics.g2d.ai;

public final class ImageLoader implements HttpResponseListener {

    /**
     * Must be set before the request is sent; ImageApplyTask posts it after filling region.
     */
    Runnable onLoaded;
    ai region;

    @Override
    public final void handleHttpResponse(HttpResponse httpResponse) {
        if(httpResponse.getStatus().getStatusCode() != 200) {
            Gdx.app.a_("ImageLoader","An error ocurred since statusCode is not OK");
        } else {
            byte[] imgData = httpResponse.getResult();
            Gdx.app.postRunnable(new ImageApplyTask(this, imgData));
        }
    }

    @Override
    public final void failed(Throwable t) {

    }
}
