// Stand-in for the ad SDK's native ads load listener: fills the manager with placeholder ads, or reports no fill.
package com.facebook.a.a;

import android.text.TextUtils;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.er;

public class ia implements Runnable {
    private final er manager;

    public ia(er manager, NativeAdBase.MediaCacheFlag flag) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(manager.c)) {
            if (manager.g != null) manager.g.a(AdError.NO_FILL);
            return;
        }
        manager.e.clear();
        for (int n = 1; n <= manager.d; n++) manager.e.add(new NativeAd(manager.b, "Sponsored ad " + n));
        er.a(manager, 0);
        er.a(manager, true);
        if (manager.g != null) manager.g.a();
    }
}
