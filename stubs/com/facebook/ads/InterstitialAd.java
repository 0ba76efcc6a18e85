// Stand-in for the Audience Network InterstitialAd: show() does nothing, no ad service is reached.
package com.facebook.ads;

public class InterstitialAd {
    public boolean isAdInvalidated() {
        // Always false here; the SDK's InterstitialAd reports true once a loaded ad has been
        // invalidated.
        return false;
    }

    public void show() {
    }
}
