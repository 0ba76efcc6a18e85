/*
 * Implements ak.a_2 around a NativeAd; the ej passed to the constructor is not kept.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.NativeAd;
import com.facebook.ads.internal.ak;
import com.facebook.ads.internal.ej;

public class NativeAdBinder implements ak.a_2 {
    final public NativeAd nativeAd;

    public NativeAdBinder(ej holder, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
