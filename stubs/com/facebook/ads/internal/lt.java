// Stand-in for the ad SDK's request environment.
package com.facebook.ads.internal;

import android.content.Context;

public class lt {
    public static String a(Context context, boolean wrapContent) {
        return null;
    }
}
