// Stand-in for the ad SDK's NativeAdsManager: loads placeholder native ads through er, no network.
package com.facebook.ads;

import android.content.Context;
import com.facebook.ads.internal.er;

public class NativeAdsManager {
    public final er a;

    public NativeAdsManager(Context context, String placementId, int count) {
        a = new er(context, placementId, count);
    }

    public void setListener(Listener listener) {
        a.g = listener;
    }

    /** Fills the manager with count placeholder ads, or no fill for an empty placement id; the listener hears on the main thread. */
    public void loadAds() {
        a.a((NativeAdBase.MediaCacheFlag) null);
    }

    public interface Listener {
        /** loaded */
        void a();

        void a(AdError error);
    }
}
