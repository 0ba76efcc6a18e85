// Stand-in for the ad SDK's banner listener.
package com.facebook.ads.internal;

public abstract class q {
    public abstract void a();
}
