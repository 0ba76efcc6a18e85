// Stands in for the image loader's content-stream request handler: the base of FileRequestHandler.
package app.crash;

import android.content.Context;

/**
 * A handler that opens its uris through the context's ContentResolver.
 */
public abstract class n extends N {
    public final Context a;

    public n(Context context) {
        this.a = context;
    }
}
