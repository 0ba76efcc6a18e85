// Stand-in for the ad SDK's background task runner.
package com.facebook.ads.internal;

import java.util.concurrent.ThreadPoolExecutor;

public class hg {
    public static void a(hg runner) {
    }

    /** delay in ms */
    public static long b(hg runner) {
        return 0;
    }

    public void c() {
    }

    public static void a(hg runner, boolean b) {
    }

    public static ThreadPoolExecutor c(hg runner) {
        return null;
    }

    public static Runnable d(hg runner) {
        return null;
    }
}
