// Stand-in for the ad SDK's view factory provider.
package com.facebook.ads.internal;

public class gg {
    public dp a() {
        return new ep();
    }
}
