/*
 * Holds an mt view as an mu.a_2 listener and adds no behaviour of its own.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.mt;
import com.facebook.ads.internal.mu;

public class AdViewEventListener implements mu.a_2 {
    final public mt adView;

    public AdViewEventListener(mt adView) {
        this.adView = adView;
    }
}
