// Stand-in for the ad SDK's click and touch tracker.
package com.facebook.ads.internal;

public class nn {
    public void a() {
    }

    public boolean b() {
        return false;
    }

    /** touch data */
    public Object c() {
        return null;
    }
}
