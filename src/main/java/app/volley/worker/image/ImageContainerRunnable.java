/*
 * Replays a stored response to a NetworkImageListener with isImmediate false, so when posted it
 * takes the listener's direct branch instead of posting again.
 */
package app.volley.worker.image;

import com.mopub.volley.toolbox.ImageLoader;

public class ImageContainerRunnable implements Runnable {
    public final NetworkImageListener listener;
    public final ImageLoader.ImageContainer container;

    public ImageContainerRunnable(NetworkImageListener listener, ImageLoader.ImageContainer container) {
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void run() {
        listener.onResponse(container, false);
    }
}
