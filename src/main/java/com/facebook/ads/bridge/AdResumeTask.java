/*
 * Runnable that calls b_4.a(true) on an mt view, skipped whenever mt.l(adView) returns true.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.mt;

public class AdResumeTask implements Runnable {
    final public mt adView;

    public AdResumeTask(mt adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        if(!mt.l(this.adView)) {
            this.adView.b_4.a(true);
        }

    }
}
