package ru.fensadex.apps.ei.mygames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.l;
import com.badlogic.gdx.m;

public final class ImageLoader implements m {

    Runnable onLoaded;
    ai region;

    @Override
    public final void a(l httpResponse) {
        // Only status 200 is used. Any other status is logged, and onLoaded never runs.
        if(httpResponse.c().a != 200) {
            Gdx.app.a_("ImageLoader","An error ocurred since statusCode is not OK");
        } else {
            byte[] imgData = httpResponse.a();
            Gdx.app.postRunnable(new ImageApplyTask(this, imgData));
        }
    }

    /**
     * On failure, region stays null and onLoaded is not posted.
     */
    @Override
    public final void a(Throwable t) {

    }
}
