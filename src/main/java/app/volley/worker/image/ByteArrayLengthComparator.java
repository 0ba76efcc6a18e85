package app.volley.worker.image;

import java.util.Comparator;

/**
 * Orders byte arrays by length, shortest first.
 */
public final class ByteArrayLengthComparator implements Comparator<byte[]> {
    @Override
    public int compare(final byte[] arr1, final byte[] arr2) {
        // Subtracting lengths cannot overflow, since array lengths are never negative.
        return arr1.length - arr2.length;
    }
}
