// Stands in for Volley's NetworkImageView: an ImageView that loads its url through an ImageLoader when laid out.
package com.mopub.volley.toolbox;

import android.content.Context;
import android.widget.ImageView;

import app.volley.worker.image.NetworkImageListener;

/** Shows the default image while loading, then the bitmap, or the error image. */
public class NetworkImageView extends ImageView {
    private String url;
    private String loaded;
    private ImageLoader loader;
    private int defaultImageId;
    private int errorImageId;

    public NetworkImageView(Context context) {
        super(context);
    }

    public void setImageUrl(String url, ImageLoader loader) {
        this.url = url;
        this.loader = loader;
        requestLayout();
    }

    public void setDefaultImageResId(int defaultImage) {
        defaultImageId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        errorImageId = errorImage;
    }

    /** Loads a new url in the layout pass; the immediate answer is then posted rather than set mid-layout. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Unlike Volley, an empty url still starts a load, and an earlier request is never
        // cancelled.
        if (url != null && !url.equals(loaded)) {
            loaded = url;
            loader.get(url, new NetworkImageListener(this, true));
        }
    }

    /** The image shown on error. */
    public static int a(NetworkImageView view) {
        return view.errorImageId;
    }

    /** The image shown while there is no bitmap. */
    public static int b(NetworkImageView view) {
        return view.defaultImageId;
    }
}
