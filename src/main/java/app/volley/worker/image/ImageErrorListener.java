/*
 * Hands each VolleyError to imageLoader.a, together with the cache key fixed at construction, so
 * the loader can tell which request failed.
 */
package app.volley.worker.image;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageErrorListener implements Response.ErrorListener {
    public final String cacheKey;
    public final ImageLoader imageLoader;

    public ImageErrorListener(ImageLoader imageLoader, String cacheKey){
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // imageLoader.a is overloaded; the VolleyError argument selects this variant, as a Bitmap
        // does in BitmapResponseListener.
        imageLoader.a(cacheKey, error);
    }
}
