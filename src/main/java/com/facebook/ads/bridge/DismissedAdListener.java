package com.facebook.ads.bridge;

/**
 * Listener installed on the interstitial controller once the ad has been dismissed.
 */
public class DismissedAdListener extends com.facebook.ads.internal.o {

    public DismissedAdListener(InterstitialAdapterListener listener) {
    }
}
