// Stand-in for the ad SDK's progress controller.
package com.facebook.ads.internal;

public class sm {
    public static qo a(sm controller) {
        return null;
    }

    public static void a(sm controller, int durationMs, int positionMs) {
    }
}
