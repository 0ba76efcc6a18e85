// Stand-in for the ad SDK's environment info.
package com.facebook.ads.internal;

import android.content.Context;

public class ex {
    public static Object b_4;

    public static void a(Context context) {
    }
}
