// Stand-in for the ad SDK's event bus subscriber.
package com.facebook.ads.internal;

public abstract class gr<T> {
    public void a(gp event) {
    }
}
