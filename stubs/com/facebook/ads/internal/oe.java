// Stand-in for the ad SDK's visibility callback.
package com.facebook.ads.internal;

public interface oe {
    void a(boolean visible);
}
