// Stand-in for the Audience Network InterstitialAd: show() only counts, no ad service is reached.
package com.facebook.ads;

public class InterstitialAd {
    public final Shower a = new Shower();

    /** isAdInvalidated */
    public boolean b() {
        return false;
    }

    public static final class Shower {
        public int shown;

        /** show */
        public void a() {
            shown++;
        }
    }
}
