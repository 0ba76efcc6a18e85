// Stands in for the image loader's request handler base.
package app.crash;

import android.graphics.Bitmap;

import java.io.IOException;

import okio.Source;

/**
 * Loads the requests whose uri it accepts.
 */
public abstract class N {
    /** Whether this handler can load the request. */
    public abstract boolean a(L request);

    /** Loads the request. */
    public abstract a_2 a(L request, int networkPolicy) throws IOException;

    /** A load result: a bitmap, or a byte source to decode. */
    public static class a_2 {
        public final Bitmap bitmap;
        public final Source source;
        public final F.b_2 loadedFrom;
        public final int exifOrientation;

        public a_2(Bitmap bitmap, Source source, F.b_2 loadedFrom, int exifOrientation) {
            this.bitmap = bitmap;
            this.source = source;
            this.loadedFrom = loadedFrom;
            this.exifOrientation = exifOrientation;
        }
    }
}
