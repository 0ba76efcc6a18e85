// Stands in for the I/O library's byte source.
package f;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A byte source reading from a stream; closing it closes the stream.
 */
public class B extends FilterInputStream {
    public B(InputStream in) {
        super(in);
    }
}
