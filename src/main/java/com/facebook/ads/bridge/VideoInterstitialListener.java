/*
 * Casts each event to rg and passes it to host.h.a under the name videoInterstitalEvent; an event
 * of another type throws ClassCastException.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gp;
import com.facebook.ads.internal.rg;
import com.facebook.ads.internal.rh;

public class VideoInterstitialListener extends rh {

    public final com.facebook.ads.internal.nf host;

    public VideoInterstitialListener(com.facebook.ads.internal.nf host) {
        this.host = host;
    }

    @Override
    public void a(gp event) {
        rg videoEvent = (rg) event;
        this.host.h.a("videoInterstitalEvent", videoEvent);
    }
}
