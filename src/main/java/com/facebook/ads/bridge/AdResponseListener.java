/*
 * Handles a string result. When b.B.P.a accepts hi.a(host) and the holder's g is not VIDEO, it may
 * queue a ResponseLogTask on the logger's executor h. It then calls a() or b() on hi.c(host),
 * depending on holder.a(). The two-argument a ignores its input.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.fg;
import com.facebook.ads.internal.gs;
import com.facebook.ads.internal.gy;
import com.facebook.ads.internal.hi;
import com.facebook.ads.internal.hl;

public class AdResponseListener extends fg {

    public final hi host;
    public final com.facebook.ads.internal.hf holder;

    public AdResponseListener(hi host, com.facebook.ads.internal.hf holder) {
        this.host = host;
        this.holder = holder;
    }

    @Override
    public void a(Object result) {
        String responseCode = (String) result;
        if (b.B.P.a(hi.a(host)) && (holder.g != hl.VIDEO)) {
            gs logger = hi.b(host);
            String adType = holder.g.toString();
            // Only a random sample of responses is logged, capped by a shared counter.
            if (logger.b != null && logger.c && logger.d > Math.random() * 100.0 && gs.a <= gy.e(logger.i)) {
                // With logger.d at 25, Math.random() * 100 falls below 25 about one time in four;
                // gs.a is static, so every instance draws on the same count checked against
                // gy.e(logger.i).
                logger.h.execute(new ResponseLogTask(logger, adType, responseCode));
                gs.a++;
            }
        }
        // This step runs whether or not logging happened, and regardless of the ad type.
        if (holder.a()) {
            hi.c(host).a();
        } else {
            hi.c(host).b();
        }
    }

    @Override
    public void a(final int responseCode, final String responseText) {
    }
}
