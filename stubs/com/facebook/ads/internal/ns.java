// Stand-in for the ad SDK's ad overlay view.
package com.facebook.ads.internal;

import com.facebook.ads.bridge.AdActionHandler;

public class ns {
    public AdActionHandler k;
}
