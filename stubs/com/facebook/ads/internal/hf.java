// Stand-in for the ad SDK's ad response holder.
package com.facebook.ads.internal;

public class hf {
    public hl g;

    public boolean a() {
        return false;
    }
}
