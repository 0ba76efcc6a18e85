/*
 * Handles two callbacks for an mt view: a() may send qt.AUTO_STARTED and hides the overlay view,
 * while b() calls a() on mt.a(adView) and a(false) on mt.e(adView).
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.mt;
import com.facebook.ads.internal.qt;

public class AdPlaybackListener implements com.facebook.ads.internal.na.a_2 {
    final public mt adView;

    public AdPlaybackListener(mt adView) {
        this.adView = adView;
    }

    @Override
    public void a() {
        // The overlay is hidden whether or not this condition holds; 4 is View.INVISIBLE, so the
        // view keeps its layout space.
        if(mt.e(this.adView).k() && !mt.e(this.adView).l()) {
            mt.e(this.adView).a(qt.AUTO_STARTED);
        }

        ((AdOverlay) mt.a(this.adView)).overlayView.setVisibility(4);
    }

    @Override
    public void b() {
        mt.a(this.adView).a();
        mt.e(this.adView).a(false);
    }
}
