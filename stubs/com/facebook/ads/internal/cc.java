// Stand-in for the ad SDK's rewarded video request data.
package com.facebook.ads.internal;

import android.content.Context;
import com.facebook.ads.RewardedVideoAd;

public class cc {
    public Object a;
    public String i;
    public boolean j;

    public cc(Context context, String placementId, RewardedVideoAd ad) {
    }

    public void a(RewardedVideoAd ad) {
    }
}
