/*
 * Casts each event to re and passes it to host.h.a under the name videoInterstitalEvent; an event
 * of another type throws ClassCastException.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gp;

public class VideoInterstitialEventListener extends com.facebook.ads.internal.rf {

    public final com.facebook.ads.internal.nf host;
    
    public VideoInterstitialEventListener(com.facebook.ads.internal.nf host) {
        this.host = host;
    }
    
    @Override
    public void a(gp event) {
        com.facebook.ads.internal.re videoEvent = (com.facebook.ads.internal.re) event;
        this.host.h.a("videoInterstitalEvent", videoEvent);
    }
}
