// Stands in for Volley's ByteArrayPool: reusable read buffers, smallest fitting one first.
package com.mopub.volley.toolbox;

import app.volley.worker.image.ByteArrayLengthComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** Keeps returned buffers, sorted by length, up to a total size; the oldest go first. */
public class ByteArrayPool {
    private final List<byte[]> bySize = new ArrayList<>();
    private final List<byte[]> byAge = new LinkedList<>();
    private final ByteArrayLengthComparator comparator = new ByteArrayLengthComparator();
    private final int limit;
    private int size;

    public ByteArrayPool(int limit) {
        this.limit = limit;
    }

    /** The smallest pooled buffer of at least {@code length} bytes, else a new one. */
    public synchronized byte[] getBuf(int length) {
        for (byte[] buf : bySize) {
            if (buf.length >= length) {
                bySize.remove(buf);
                byAge.remove(buf);
                size -= buf.length;
                return buf;
            }
        }
        return new byte[length];
    }

    /**
     * Unlike Volley, there is no null or over-limit check: Volley drops such a buffer at once,
     * while this stub adds it and then trims.
     */
    public synchronized void returnBuf(byte[] buf) {
        int at = Collections.binarySearch(bySize, buf, comparator);
        bySize.add(at < 0 ? -at - 1 : at, buf);
        byAge.add(buf);
        size += buf.length;
        while (size > limit) {
            byte[] oldest = byAge.remove(0);
            bySize.remove(oldest);
            size -= oldest.length;
        }
    }
}
