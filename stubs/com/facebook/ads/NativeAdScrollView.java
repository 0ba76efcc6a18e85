// Stand-in for the ad SDK's NativeAdScrollView: a strip whose pager (eo) has one page per loaded ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.facebook.ads.internal.eo;

public class NativeAdScrollView extends FrameLayout {
    /** The manager must be loaded; the provider builds each page. */
    public NativeAdScrollView(Context context, NativeAdsManager manager, AdViewProvider provider) {
        super(context);
        new eo(this, context, manager, provider, 0, null, null, manager.a.d);
    }

    public interface AdViewProvider {
        View a(NativeAd ad, int position);

        /** The page's view is gone. */
        void a(NativeAd ad, View view);
    }
}
