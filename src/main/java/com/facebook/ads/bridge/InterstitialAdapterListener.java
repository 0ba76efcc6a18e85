/*
 * Forwards adapter events to the listener from bw.b(interstitial), passing bw.a(interstitial).a()
 * as the ad on every callback: load, error, impression, display, click and dismissal. A load sets
 * a flag through bw.a(interstitial, true), while dismissal and e() clear one through
 * bw.b(interstitial, false). The a(View) callback does nothing.
 */
package com.facebook.ads.bridge;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.bw;

public class InterstitialAdapterListener extends com.facebook.ads.internal.o {

    public final bw interstitial;

    public InterstitialAdapterListener(bw interstitial) {
        super();
        this.interstitial = interstitial;
    }

    @Override
    public void a(com.facebook.ads.internal.ib error) {
        bw.b(this.interstitial).onError(bw.a(this.interstitial).a(), AdError.a(error));
    }

    @Override
    public void a(AdAdapter adapter) {
        bw.a(this.interstitial, true);
        // The flag is set before onAdLoaded, so the listener already sees the loaded state inside
        // the callback.
        bw.b(this.interstitial).onAdLoaded(bw.a(this.interstitial).a());
    }

    @Override
    public void b() {
        bw.b(this.interstitial).onLoggingImpression(bw.a(this.interstitial).a());
    }

    @Override
    public void c() {
        bw.b(this.interstitial, false);
        if (bw.c(this.interstitial) != null) {
            // The controller's i is replaced before a(false), so anything the controller reports
            // during that call goes to the DismissedAdListener instead of back here.
            bw.c(this.interstitial).i = new DismissedAdListener(this);
            bw.c(this.interstitial).a(false);
            bw.a(this.interstitial, null);
        }

        // onInterstitialDismissed fires even when bw.c(interstitial) was already null and nothing
        // was torn down.
        bw.b(this.interstitial).onInterstitialDismissed(bw.a(this.interstitial).a());
    }

    @Override
    public void a(View view) {
    }

    @Override
    public void d() {
        bw.b(this.interstitial).onInterstitialDisplayed(bw.a(this.interstitial).a());
    }

    @Override
    public void e() {
        // The flag is cleared before the ce callback runs; a listener without ce hears nothing.
        bw.b(this.interstitial, false);
        if (bw.b(this.interstitial) instanceof com.facebook.ads.internal.ce) {
            ((com.facebook.ads.internal.ce) bw.b(this.interstitial)).a();
        }
    }

    @Override
    public void a() {
        bw.b(this.interstitial).onAdClicked(bw.a(this.interstitial).a());
    }
}
