// Stand-in for the ad SDK's video interstitial host (h is itself, as the event sink).
package com.facebook.ads.internal;

public class nf {
    public nf h;

    public void a(String name, gp event) {
    }
}
