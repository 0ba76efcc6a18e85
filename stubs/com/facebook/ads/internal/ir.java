// Stand-in for the ad SDK's network loader.
package com.facebook.ads.internal;

public class ir {
    public jg a() {
        return null;
    }

    public void a(String placementId, jg params, is callback) {
    }
}
