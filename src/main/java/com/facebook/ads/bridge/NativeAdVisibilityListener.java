/*
 * Forwards each visibility change to the ht held in the NativeAd's field a, always passing true as
 * the second argument.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.NativeAd;
import com.facebook.ads.internal.ej;
import com.facebook.ads.internal.ht;

public class NativeAdVisibilityListener implements com.facebook.ads.internal.oe {
    final public NativeAd nativeAd;

    /**
     * The ej argument is not stored; only the NativeAd is used by a().
     */
    public NativeAdVisibilityListener(ej holder, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void a(boolean isVisible) {
        ht impressionManager = (ht)this.nativeAd.a;
        impressionManager.a(isVisible, true);
    }
}
