// Stands in for Volley's ImageLoader: one request per url, its bitmap or error batched to every waiting container.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.volley.worker.image.BatchedResponseRunnable;
import app.volley.worker.image.BitmapResponseListener;
import app.volley.worker.image.ImageErrorListener;
import app.volley.worker.image.ImageViewListener;

import com.mopub.volley.Request;
import com.mopub.volley.RequestQueue;
import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Loads images through a {@link RequestQueue}; used on the main thread. */
public class ImageLoader {
    final RequestQueue queue;
    final Handler handler = new Handler(Looper.getMainLooper());
    /** Requests in flight by url. */
    final HashMap<String, a_2> inFlight = new HashMap<>();
    /** Finished requests waiting for the batch. */
    public final HashMap<String, a_2> e = new HashMap<>();
    /** The posted batch, if any. */
    public Runnable g;

    public ImageLoader(RequestQueue queue) {
        this.queue = queue;
    }

    /** A listener that shows the bitmap in the view, the default image meanwhile and the error image on failure. */
    public static ImageListener getImageListener(ImageView view, int defaultImageResId, int errorImageResId) {
        return new ImageViewListener(defaultImageResId, view, errorImageResId);
    }

    /** Answers at once with no bitmap, then with the url's bitmap or error; one request serves all callers for a url. */
    public ImageContainer get(String url, ImageListener listener) {
        // Unlike Volley, there is no image cache and no main-thread check, so the immediate answer
        // never holds a bitmap.
        ImageContainer container = new ImageContainer(listener);
        listener.onResponse(container, true);
        a_2 batched = inFlight.get(url);
        if (batched == null) {
            inFlight.put(url, batched = new a_2());
            queue.add(new Request<Bitmap>(url, new BitmapResponseListener(this, url), new ImageErrorListener(this, url)) {
                @Override
                protected Response<Bitmap> parse(HttpResponse response, byte[] body) {
                    // Decodes at full size, whereas Volley's image request can scale to a maximum
                    // width and height.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
                    return bitmap != null ? Response.success(bitmap) : Response.error(new VolleyError("not an image: " + url));
                }
            });
        }
        batched.d.add(container);
        return container;
    }

    public void a(String cacheKey, Bitmap bitmap) {
        done(cacheKey, bitmap, null);
    }

    public void a(String cacheKey, VolleyError error) {
        done(cacheKey, null, error);
    }

    /** Files the finished request for the batch, which runs shortly so that results arriving together go out together. */
    private void done(String cacheKey, Bitmap bitmap, VolleyError error) {
        a_2 batched = inFlight.remove(cacheKey);
        if (batched == null) {
            return;
        }
        batched.b = bitmap;
        batched.c = error;
        e.put(cacheKey, batched);
        if (g == null) {
            g = new BatchedResponseRunnable(this);
            handler.postDelayed(g, 100);
        }
    }

    /** One request's outcome and the containers waiting for it. */
    public static class a_2 {
        public Bitmap b;
        VolleyError c;
        public final List<ImageContainer> d = new ArrayList<>();

        public VolleyError getError() {
            return c;
        }
    }

    /** One caller's view of a request: its bitmap once there and its listener. */
    public static class ImageContainer {
        public Bitmap a;
        public ImageListener b;

        ImageContainer(ImageListener listener) {
            b = listener;
        }

        public Bitmap getBitmap() {
            return a;
        }
    }

    public interface ImageListener extends Response.ErrorListener {
        void onResponse(ImageContainer response, boolean isImmediate);
    }
}
