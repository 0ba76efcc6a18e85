/*
 * Updates a NetworkImageView from loader callbacks. An error shows the resource id from
 * NetworkImageView.a when it is nonzero. A response shows its bitmap, or else the id from
 * NetworkImageView.b.
 */
package app.volley.worker.image;

import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;
import com.mopub.volley.toolbox.NetworkImageView;

/**
 * Image listener used in conjunction with {@link ImageLoader} to set the fetched bitmap to a
 * NetworkImageView.
 */
public class NetworkImageListener implements ImageLoader.ImageListener {
    public final boolean animateOnLoad;
    public final NetworkImageView networkImageView;

    public NetworkImageListener(NetworkImageView networkImageView, boolean animateOnLoad) {
        this.networkImageView = networkImageView;
        this.animateOnLoad = animateOnLoad;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // A zero id leaves the view unchanged on error.
        if (NetworkImageView.a(networkImageView) != 0) {
            networkImageView.setImageResource(NetworkImageView.a(networkImageView));
        }
    }

    @Override
    public void onResponse(final ImageLoader.ImageContainer response, final boolean isImmediate) {
        // An immediate response with animateOnLoad set is deferred: it is posted to the view and
        // comes back through ImageContainerRunnable with isImmediate false, which then takes this
        // first branch.
        if (!isImmediate || !animateOnLoad) {
            if (response.getBitmap() != null) {
                networkImageView.setImageBitmap(response.getBitmap());
            } else if (NetworkImageView.b(networkImageView) != 0) {
                networkImageView.setImageResource(NetworkImageView.b(networkImageView));
            }
        } else {
            networkImageView.post(new ImageContainerRunnable(this, response));
        }

    }
}
