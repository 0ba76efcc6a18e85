/*
 * Logs an impression for an mt view. a() stops when mt.j(adView).b() is true; otherwise it calls
 * a() on that object and, if c.f is non-empty, builds a hint map with touch data and passes c.f
 * and the map to the hi held in field a.
 */
package com.facebook.ads.bridge;

import android.text.TextUtils;

import com.facebook.ads.internal.hi;
import com.facebook.ads.internal.mt;
import com.facebook.ads.internal.mu;
import com.facebook.ads.internal.sy;

import common.touch.TouchDataSerializer;

import java.util.HashMap;
import java.util.Map;

public class ImpressionLogger extends sy.a_2 {
    final public mt adView;

    public ImpressionLogger(mt adView) {
        this.adView = adView;
    }


    @Override
    public void a() {
        if(mt.j(this.adView).b()) {
            return;
        }

        // This call comes before the c.f check, so it runs even when no impression is sent.
        mt.j(this.adView).a();
        Map<String, String> extraHints = new HashMap<>();
        if(!TextUtils.isEmpty(this.adView.c.f)) {
            mt.i(this.adView).a(extraHints);
            // The touch entry is added after mt.i fills the map, so it replaces any "touch" key
            // that step put there.
            extraHints.put("touch", TouchDataSerializer.serialize(mt.j(this.adView).c()));
            this.adView.a(extraHints);
            ((hi) ((mu) this.adView).a).a(((mu) this.adView).c.f, extraHints);
            // The listener is told only after the hi call returns, and only when one is set.
            if(this.adView.getAudienceNetworkListener() != null) {
                this.adView.getAudienceNetworkListener().a("com.facebook.ads.interstitial.impression.logged");
            }
        }

    }
}
