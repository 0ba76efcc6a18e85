// Stand-in for the ad SDK's video event (paused).
package com.facebook.ads.internal;

public class re extends gp {
    public re(int durationMs) {
    }
}
