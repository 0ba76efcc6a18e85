// Stand-in for the ad SDK's network error.
package com.facebook.ads.internal;

public class jd extends Exception {
    public je a() {
        return null;
    }
}
