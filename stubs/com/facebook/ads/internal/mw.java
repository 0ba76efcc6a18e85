// Stand-in for the ad SDK's ad lifecycle callbacks.
package com.facebook.ads.internal;

public interface mw {
    void a();

    void b();
}
