/*
 * Hands each received Bitmap to imageLoader.a, together with the cache key fixed at construction,
 * so the loader can tell which request finished.
 */
package app.volley.worker.image;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class BitmapResponseListener implements Response.Listener<Bitmap> {
    public final String cacheKey;
    public final ImageLoader imageLoader;
    public BitmapResponseListener(ImageLoader imageLoader, String cacheKey){
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResponse(final Bitmap response) {
        imageLoader.a(cacheKey, response);
    }
}
