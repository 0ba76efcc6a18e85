// Stand-in for the ad SDK's error response.
package com.facebook.ads.internal;

import com.facebook.ads.bridge.AdResponse;

public class ip extends AdResponse {
    public int g;

    public String b() {
        return null;
    }
}
