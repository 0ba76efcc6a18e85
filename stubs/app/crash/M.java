// Stands in for the image loader's request builder.
package app.crash;

import android.widget.ImageView;

/**
 * Builds one image request and loads it into a view.
 */
public class M {
    /** Fit: decode to the view's size once it is laid out. */
    public boolean e;
    final F loader;
    final String url;
    int placeholderRes;
    int errorRes;
    boolean centerCrop;

    M(F loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    /** Drawable shown while loading. */
    public M b(int drawableRes) {
        placeholderRes = drawableRes;
        return this;
    }

    /** Drawable shown when loading fails. */
    public M a(int drawableRes) {
        errorRes = drawableRes;
        return this;
    }

    /** Scales the image to fill the fitted size and crops the rest. */
    public M a() {
        centerCrop = true;
        return this;
    }

    /** Loads into the view, then calls the callback (may be null) on the main thread. */
    public void a(ImageView view, Callback callback) {
        loader.into(this, view, callback);
    }

    /** Told how a load ended. */
    public interface Callback {
        void onSuccess();

        void onError(Exception e);
    }
}
