// Stand-in for the ad SDK's NativeAdViewAttributes: holds the style.
package com.facebook.ads;

import com.facebook.ads.internal.hy;

public class NativeAdViewAttributes {
    public final hy a = new hy();
}
