/*
 * Passes each configuration change to AdView.a together with the AdView given at construction,
 * adding no logic of its own.
 */
package com.facebook.bridge;

import android.content.res.Configuration;

import com.facebook.ads.AdView;
import com.facebook.ads.internal.cy;

public class AdViewConfigListener implements cy {

    public final AdView adView;

    public AdViewConfigListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void a(final Configuration configuration) {
        AdView.a(adView, configuration);
    }
}
