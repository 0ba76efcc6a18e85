// Stand-in for the ad SDK's native ad view tracker.
package com.facebook.ads.internal;

public class bn {
    /** release */
    public void a(boolean b) {
    }
}
