// Stand-in for the ad SDK's rewarded video request.
package com.facebook.ads.internal;

public class bx {
    public bx(cc data, cb controller, Object state) {
    }

    public void a(String payload, boolean drawImageOnLoad) {
    }

    /** cancel */
    public void a(boolean b) {
    }
}
