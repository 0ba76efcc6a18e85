// Stand-in for the ad SDK's ad view host.
package com.facebook.ads.internal;

import android.content.Context;
import java.util.Map;

public class hi {
    public static Context a(hi host) {
        return null;
    }

    public static gs b(hi host) {
        return null;
    }

    /** result listener: a() success, b() failure */
    public static mw c(hi host) {
        return null;
    }

    public void a(String token, Map<String, String> extra) {
    }
}
