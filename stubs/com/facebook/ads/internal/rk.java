// Stand-in for the ad SDK's video event (progress).
package com.facebook.ads.internal;

public class rk extends gp {
    public rk(int positionMs) {
    }
}
