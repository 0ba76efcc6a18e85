/*
 * Delivers the outcome of every batched request in imageLoader.e to each of that request's
 * containers, then empties e and sets g to null.
 */
package app.volley.worker.image;

import com.mopub.volley.toolbox.ImageLoader;

public class BatchedResponseRunnable implements Runnable {

    public final ImageLoader imageLoader;

    public BatchedResponseRunnable(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void run() {
        for (ImageLoader.a_2 batchedRequest : imageLoader.e.values()) {
            for (ImageLoader.ImageContainer imageContainer : batchedRequest.d) {
                // A container whose b is null gets no callback, but it is still cleared out
                // together with the rest.
                if (imageContainer.b != null) {
                    if (batchedRequest.getError() == null) {
                        // On success the container's a is set from batchedRequest.b before
                        // onResponse runs, so the callback reads the new value; isImmediate is
                        // always false here.
                        imageContainer.a = batchedRequest.b;
                        imageContainer.b.onResponse(imageContainer, false);
                    } else {
                        imageContainer.b.onErrorResponse(batchedRequest.getError());
                    }
                }
            }
        }
        // Clearing e after the loops means any batch delivered here is not delivered again by a
        // later run.
        imageLoader.e.clear();
        imageLoader.g = null;
    }
}
