// Stand-in for an ad SDK helper set up per request.
package com.facebook.ads.internal;

import android.content.Context;

public class gn {
    public static void a(Context context) {
    }
}
