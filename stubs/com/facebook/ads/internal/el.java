// Stand-in for the ad SDK's native template factory: puts the template view (ql) into the layout.
package com.facebook.ads.internal;

import android.content.Context;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class el {
    public void a(NativeAdLayout layout, Context context, NativeAd ad, hy style) {
        layout.setBackgroundColor(style.d);
        layout.addView(new ql(context, ad, style, ad.a.z, new on(context), new MediaView(context), new AdOptionsView(context)));
    }
}
