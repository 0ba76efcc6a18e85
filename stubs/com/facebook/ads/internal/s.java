// Stand-in for the ad SDK's banner adapter.
package com.facebook.ads.internal;

import com.facebook.ads.bridge.BannerAdapterCallback;

public class s {
    /** log tag */
    public static String a;

    public static BannerAdapterCallback a(s adapter) {
        return null;
    }

    public static Object b(s adapter) {
        return null;
    }

    public static Object c(s adapter) {
        return null;
    }

    /** listener: a(), b() */
    public static mw d(s adapter) {
        return null;
    }
}
