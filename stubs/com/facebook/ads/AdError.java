// Stand-in for the ad SDK's AdError: the "no fill" error, and the error of a failed request.
package com.facebook.ads;

import com.facebook.ads.internal.ib;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }

    public static AdError a(ib error) {
        // Ignores its argument; unlike the SDK's AdError, this one carries no error code or
        // message.
        return new AdError();
    }
}
