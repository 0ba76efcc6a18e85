/*
 * Builds a horizontal ViewPager of native ads and adds it to the given NativeAdScrollView, taking
 * the ads from the manager's er loader. The constructor checks its input, sizes the b_2 pager,
 * pads it, fills the a_2 adapter's list by advancing the loader's shared cursor f, and then
 * attaches the pager. The adapter builds each page view when the pager asks for it. When the pager
 * drops a page, the adapter hands the view back to the provider or destroys the ad.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

import b.B.P;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a ViewPager with an Adapter to display NativeAds.
 */
public class eo implements do_ {

    public final Context a;

    public final b_2 d;

    public final NativeAdsManager b_4;

    public final NativeAdViewAttributes e;

    public final NativeAdScrollView.AdViewProvider f;

    public final NativeAdView.Type g;

    public final int c;

    public eo(
        NativeAdScrollView parent,
        Context context,
        NativeAdsManager manager,
        NativeAdScrollView.AdViewProvider adViewProvider,
        int nativeAdViewHeightDp,
        NativeAdView.Type adViewType,
        NativeAdViewAttributes viewAttributes,
        int adCount) {
            // Throws unless the loader's k flag has been set through er.a(er, boolean).
            if (!((er) manager.a).k) {
              throw new IllegalStateException("NativeAdsManager not loaded");
            }
            // A provider alone passes this check, but it leaves the pager's minimum height at 0.
            if (adViewType == null
                && adViewProvider == null
                && nativeAdViewHeightDp <= 0) {
              throw new IllegalArgumentException(
                  "Must provide a NativeAdView.Type, AdViewProvider or a nativeAdViewHeightDp");
            }
            this.a = context;
            this.b_4 = manager;
            this.e = viewAttributes;
            this.f = adViewProvider;
            this.g = adViewType;
            this.c = adCount;
            a_2 adapter = new a_2();
            d = new b_2(context);
            // The type's height takes precedence over nativeAdViewHeightDp. With only a provider,
            // ha stays 0 and the children alone set the height.
            if (g != null) {
              b_2.a(d, (int) (lg.b * g.d.a.h));
            } else if (nativeAdViewHeightDp > 0) {
              b_2.a(d, (int) (lg.b * nativeAdViewHeightDp));
            }
            d.setAdapter(adapter);
            // Add horizontal padding
            int horizontalPaddingAmount = 20;
            a(horizontalPaddingAmount);
            adapter.c.clear();
            // No more pages are made than were requested or loaded: a count of 5 with 3 loaded ads
            // gives 3 pages.
            final int numAds = Math.min(c, ((er) b_4.a).e.size());
            for (int i = 0; i < numAds; ++i) {
              er loader = (er) b_4.a;
              NativeAd ad;
              if (loader.e.size() == 0) {
                ad = null;
              } else {
                // Cycle through the loaded ads, wrapping repeated ones in a new NativeAd
                int index = loader.f;
                loader.f = index + 1;
                ad = loader.e.get(index % loader.e.size());
                // From the second pass onward, each repeated ad is a new NativeAd built from
                // loader.b and the stored ad, so repeats are separate objects.
                if (index >= loader.e.size()) {
                  ad = new NativeAd(loader.b, ad);
                }
              }
              ((ht) ad.a).A = true;
              adapter.c.add(ad);
            }
            // Without this call the pager would not create pages for the newly added entries.
            adapter.notifyDataSetChanged();
            parent.addView(d);
    }

    public void a(int horizontalPaddingAmount) {
        if (horizontalPaddingAmount > 0) {
            int horizontalPaddingPx = Math.round(horizontalPaddingAmount * lg.b);
            d.setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, 0);
            // The amount is halved by integer division before scaling, so both 20 and 21 become
            // 10.
            d.setPageMargin(Math.round((horizontalPaddingAmount / 2) * lg.b));
            // Lets neighbouring pages draw into the side padding, so they show at the edges.
            d.setClipToPadding(false);
        }
    }

    /**
     * Wraps a ViewPager so that we can change the height of our Ad.
     */
    static class b_2 extends ViewPager {
        /**
         * Minimum pager height; it is set only through the static a(b_2, int).
         */
        public int ha = 0;

        public static void a(b_2 viewPager, int adHeight) {
            viewPager.ha = adHeight;
        }

        public b_2(Context context) {
            super(context);
        }

        /**
         * Each child is measured with unbounded height, and the pager is made exactly as tall as
         * the larger of ha and the tallest child. For example, ha 300 with children of 250 and 420
         * gives 420.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int childCount = getChildCount();
            int widestChildHeight = ha;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.measure(
                    widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int childHeight = child.getMeasuredHeight();
                if (childHeight > widestChildHeight) {
                    widestChildHeight = childHeight;
                }
            }
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(widestChildHeight, MeasureSpec.EXACTLY));
        }
    }

    class a_2 extends PagerAdapter {
        public List<NativeAd> c = new ArrayList<>();

        public a_2() {}

        @Override
        public int getCount() {
            return c.size();
        }

        /**
         * The view source is chosen in this order: the AdViewProvider, then the type through P.a,
         * then the default ep creator from P.b_5(). The view is added to the container and also
         * returned as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View adView = null;
            if (eo.this.f != null) {
                NativeAd nativeAd = c.get(position);
                adView = eo.this.f.a(nativeAd, position);
            } else if (eo.this.g != null) {
                adView = P.a(eo.this.a, c.get(position), eo.this.g, eo.this.e);
            } else {
                NativeAd nativeAd = c.get(position);
                P.a(eo.this.a, "context must be not null");
                P.a(nativeAd, "nativeAd must be not null");
                ep adCreator =
                    (ep) ((gg) P.b_5()).a();
                adView = adCreator.a(eo.this.a, nativeAd, eo.this.e);
            }
            container.addView(adView);
            return adView;
        }

        /**
         * For a position past the current list size, the ad is left alone but the view is still
         * removed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (position < c.size()) {
                if (eo.this.f != null) {
                    final View adView = (View) object;
                    eo.this.f.a(c.get(position), adView);
                } else {
                    c.get(position).destroy();
                }
            }
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are views, not ads: -2 (POSITION_NONE) makes the pager build them again.
            return -2;
        }

        /**
         * This works because instantiateItem returns the view itself as the key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
