// Stand-in for the ad SDK's interstitial ad (its accessors return itself for the controller and ad holder).
package com.facebook.ads.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

public class bw {
    public o i;

    /** the public ad */
    public Ad a() {
        return null;
    }

    public void a(boolean b) {
    }

    public static bw a(bw ad) {
        return null;
    }

    public static InterstitialAdListener b(bw ad) {
        return null;
    }

    public static void a(bw ad, boolean loaded) {
    }

    public static void b(bw ad, boolean showing) {
    }

    public static bw c(bw ad) {
        return null;
    }

    public static void a(bw ad, bw controller) {
    }
}
