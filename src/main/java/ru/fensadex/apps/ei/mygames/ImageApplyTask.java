/*
 * Turns downloaded image bytes into a texture on the render thread, where ImageLoader posts it. It
 * stores the result on the loader and then queues the loader's onLoaded callback.
 */
package ru.fensadex.apps.ei.mygames;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ai;

final class ImageApplyTask implements Runnable {
    final ImageLoader owner;
    final byte[] data;

    ImageApplyTask(ImageLoader owner, final byte[] data){
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        final Pixmap pixmap = new Pixmap(data, data.length);
        final Texture texture = new Texture(pixmap);
        // The pixmap is only needed to upload the pixels, so it is released once the texture is
        // built.
        pixmap.dispose();
        texture.b(Texture.TextureFilter.Linear, Texture.TextureFilter.Nearest);              // how texture is filtered
        owner.region = new ai(texture);
        Gdx.app.postRunnable(owner.onLoaded);
    }

}
