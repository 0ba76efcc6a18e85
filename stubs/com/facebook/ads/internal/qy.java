// Stand-in for the ad SDK's video event (completed).
package com.facebook.ads.internal;

public class qy extends gp {
    public qy(int durationMs, int positionMs) {
    }
}
