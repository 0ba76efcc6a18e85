// Stand-in for the ad SDK's play button controller.
package com.facebook.ads.internal;

import android.widget.Checkable;

public class sk {
    public static Checkable a(sk controller) {
        return null;
    }

    public static qo b(sk controller) {
        return null;
    }

    public static qo c(sk controller) {
        return null;
    }

    public static qo d(sk controller) {
        return null;
    }

    public static qo e(sk controller) {
        return null;
    }
}
