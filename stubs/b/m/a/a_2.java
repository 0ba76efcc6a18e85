// Stands in for the support library's EXIF reader.
package b.m.a;

import android.media.ExifInterface;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Reads the EXIF attributes of an image file through the framework's ExifInterface.
 */
public class a_2 {
    /** Byte order of the EXIF data; the framework reader converts values itself. */
    public final ByteOrder G = ByteOrder.BIG_ENDIAN;
    private ExifInterface exif;

    public a_2(String path) {
        // I/O errors are swallowed, leaving all tags null; androidx's constructor throws.
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The attribute with this tag, or null when the file has none. */
    public b_2 b(String tag) {
        String value = exif == null ? null : exif.getAttribute(tag);
        return value == null ? null : new b_2(value);
    }

    /** One attribute value as text. */
    public static class b_2 {
        public final String value;

        b_2(String value) {
            this.value = value;
        }

        /** The value as an int; throws NumberFormatException when it is not one. */
        public int b(ByteOrder order) {
            return Integer.parseInt(value.trim());
        }
    }
}
