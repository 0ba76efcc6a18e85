// Stand-in for the ad SDK's request timing store.
package com.facebook.ads.internal;

import java.util.HashMap;
import java.util.Map;

public class ij {
    public static final Map<Object, Long> b = new HashMap<>();

    public static Object b(Object key) {
        return key;
    }

    public static void a(Object key) {
    }
}
