// Stand-in for the Audience Network InterstitialAd: show() does nothing, no ad service is reached.
package com.facebook.ads;

public class InterstitialAd {
    public final Shower a = new Shower();

    /** isAdInvalidated */
    public boolean b() {
        return false;
    }

    public static final class Shower {
        /** show */
        public void a() {
        }
    }
}
