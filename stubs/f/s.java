// Stands in for the I/O library's source factory.
package f;

import java.io.InputStream;

/**
 * Makes byte sources.
 */
public final class s {
    /** A source over the stream. */
    public static B a(InputStream in) {
        return new B(in);
    }
}
