// Stand-in for the ad SDK's extended interstitial listener.
package com.facebook.ads.internal;

public interface ce {
    void a();
}
