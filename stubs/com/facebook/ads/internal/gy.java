// Stand-in for the ad SDK's config flags: all off.
package com.facebook.ads.internal;

import android.content.Context;

public class gy {
    /** a carousel hides the texts */
    public static boolean l(Context context) {
        return false;
    }

    /** cap of sampled response logs */
    public static int e(Context context) {
        return 0;
    }
}
