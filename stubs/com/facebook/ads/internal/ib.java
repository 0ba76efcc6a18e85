// Stand-in for the ad SDK's error: type and message.
package com.facebook.ads.internal;

import com.facebook.ads.internal.protocol.AdErrorType;

public class ib {
    public final String b;

    public ib(AdErrorType type, String message) {
        b = message;
    }

    public static ib a(ic error) {
        return null;
    }
}
