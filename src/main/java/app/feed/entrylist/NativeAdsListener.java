/*
 * Reacts to the native-ads manager's callbacks for a screen whose root view is held as the
 * container. On the no-argument callback it shows the shadow and footer views, clears the nested
 * scroll view's background, and puts a new scroll view of ads into the horizontal container. The
 * current scroll view is kept on the shared host, so the next callback can remove it first. The
 * error callback does nothing.
 */
package app.feed.entrylist;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.punchtanzania.android.app.R;

public final class NativeAdsListener implements NativeAdsManager.Listener {

    public final Activity activity;
    public final View container;
    public final ShareHost host;

    public NativeAdsListener(Activity activity, View container, ShareHost host) {
        this.activity = activity;
        this.container = container;
        this.host = host;
    }

    @Override
    public void a() {
        try {
            NativeAdScrollProvider adViewProvider = new NativeAdScrollProvider(this);
            // A null container skips all work. Any exception, such as a missing view id or a
            // failed cast, is swallowed.
            if (container != null) {
                ((NestedScrollView) container.findViewById(R.id.nested_scroll_view)).setBackgroundColor(0);
                container.findViewById(R.id.shadow).setVisibility(View.VISIBLE);
                container.findViewById(R.id.footerView).setVisibility(View.VISIBLE);
                RelativeLayout adContainer = (RelativeLayout) container.findViewById(R.id.hScrollContainer);
                // Removing the old scroll view first keeps repeated callbacks from stacking
                // several ad rows in the same container.
                if (ShareHost.getAdScrollView(host) != null) {
                    adContainer.removeView(ShareHost.getAdScrollView(host));
                }

                ShareHost.setAdScrollView(host, new NativeAdScrollView(activity, ShareHost.getAdsManager(host), adViewProvider));
                adContainer.addView(ShareHost.getAdScrollView(host));

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Errors leave the layout unchanged, so the shadow and footer stay in whatever state they
     * already had.
     */
    @Override
    public void a(AdError adError) {
    }
}
