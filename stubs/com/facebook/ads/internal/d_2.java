// Stand-in for the ad SDK's click action factory.
package com.facebook.ads.internal;

import android.net.Uri;
import java.util.Map;

public class d_2 {
    public static boolean a(String authority) {
        return false;
    }

    public static c_2 a(Object context, Object logger, Object data, Uri uri, Map<String, String> headers) {
        return null;
    }
}
