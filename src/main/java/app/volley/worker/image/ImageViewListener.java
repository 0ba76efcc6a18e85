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
        // On error the default image is shown, not the error image.
        if (defaultImageResId != 0) {
            imageView.setImageResource(defaultImageResId);
        }
    }

    @Override
    public void onResponse(final ImageLoader.ImageContainer response, final boolean isImmediate) {
        // A response without a bitmap shows the error image, if one is set.
        if (response.getBitmap() != null) {
            imageView.setImageBitmap(response.getBitmap());
        } else if (errorImageResId != 0) {
            imageView.setImageResource(errorImageResId);
        }
    }
}
