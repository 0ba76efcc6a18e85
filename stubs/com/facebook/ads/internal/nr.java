// Stand-in for the ad SDK's ad options view.
package com.facebook.ads.internal;

import com.facebook.ads.bridge.AdActionHandler;

public class nr {
    public static AdActionHandler a(nr view) {
        return null;
    }
}
