// Stand-in for the ad SDK's video event (buffered range).
package com.facebook.ads.internal;

public class rm extends gp {
    public rm(int start, int end) {
    }
}
