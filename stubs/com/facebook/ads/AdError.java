// Stand-in for the ad SDK's AdError: a message, and the "no fill" error.
package com.facebook.ads;

import com.facebook.ads.internal.ib;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");
    public final String message;

    private AdError(String message) {
        this.message = message;
    }

    public static AdError a(ib error) {
        return new AdError(error.b);
    }
}
