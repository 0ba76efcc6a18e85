package app.volley.worker.image;

import android.widget.ImageView;

import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

/**
 * Image listener used in conjunction with {@link ImageLoader} to set the fetched bitmap to an
 * ImageView.
 */
public final class ImageViewListener implements ImageLoader.ImageListener {

    public final int defaultImageResId;
    public final ImageView imageView;
    public final int errorImageResId;

    public ImageViewListener(int defaultImageResId, ImageView imageView, int errorImageResId) {
        this.defaultImageResId = defaultImageResId;
        this.imageView = imageView;
        this.errorImageResId = errorImageResId;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        if (errorImageResId != 0) {
            imageView.setImageResource(errorImageResId);
        }
    }

    @Override
    public void onResponse(final ImageLoader.ImageContainer response, final boolean isImmediate) {
        // A response without a bitmap shows the default image, if one is set.
        if (response.getBitmap() != null) {
            imageView.setImageBitmap(response.getBitmap());
        } else if (defaultImageResId != 0) {
            imageView.setImageResource(defaultImageResId);
        }
    }
}
