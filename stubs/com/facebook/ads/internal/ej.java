// Stand-in for the ad SDK's native ad view host.
package com.facebook.ads.internal;

public class ej {
    public static Object a(ej host) {
        return null;
    }
}
