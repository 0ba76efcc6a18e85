// Stands in for the image loader's request.
package app.crash;

import android.net.Uri;

/**
 * One image request: the uri to load.
 */
public class L {
    public final Uri e;

    public L(Uri uri) {
        this.e = uri;
    }
}
