// Stand-in for the ad SDK's ad request.
package com.facebook.ads.internal;

public class ik {
    public ih l;
    public if_ f;

    public String b() {
        return null;
    }
}
