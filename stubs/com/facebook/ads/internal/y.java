// Stand-in for the ad SDK's combined ad config.
package com.facebook.ads.internal;

public class y {
    public Object e;
}
