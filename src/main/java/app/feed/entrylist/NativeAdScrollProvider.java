/*
 * Supplies the views that a horizontal native-ad scroll view shows, one card per ad, for the
 * listener that created it. Each card is inflated from a layout and holds an ad view at the 300
 * height type, styled from the host activity's theme. The theme's card background, text colours,
 * accent colour and a bundled font are copied into the ad SDK's internal attribute object. If
 * building the themed card fails, a plain ad view is built instead. A second callback clears an
 * ad's pending listener once its view is released.
 */
package app.feed.entrylist;

import a.a.b.b.c_2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import b.B.P;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.internal.bn;
import com.facebook.ads.internal.ep;
import com.facebook.ads.internal.gg;
import com.facebook.ads.internal.ht;
import com.facebook.ads.internal.hy;
import com.punchtanzania.android.app.R;

public class NativeAdScrollProvider implements NativeAdScrollView.AdViewProvider {

    public final NativeAdsListener host;

    public NativeAdScrollProvider(NativeAdsListener host) {
        this.host = host;
    }

    /**
     * Reaches into the ad's internal object and, if a listener is set, calls its a(true) and
     * clears the field, so a repeated call for the same ad does nothing more; any exception is
     * swallowed.
     */
    @Override
    public void a(NativeAd ad, View view) {
        try {
            ht internalNativeAd = (ht) ad.a;
            bn impressionListener = internalNativeAd.i;
            if (impressionListener != null) {
                impressionListener.a(true);
                internalNativeAd.i = null;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public View a(NativeAd ad, int adPosition) {
        try {
            CardView adUnit = (CardView) LayoutInflater.from(host.activity).inflate(R.layout.native_ad_horizontal_scroll, null);

            // One TypedValue is reused for every lookup, so each resolved colour is read out
            // before the next resolveAttribute call overwrites it.
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = host.activity.getTheme();
            NativeAdViewAttributes attributes = new NativeAdViewAttributes();

            theme.resolveAttribute(R.attr.appCardBackground, typedValue, true);
            ((hy) attributes.a).d = typedValue.data;

            theme.resolveAttribute(R.attr.appTextColorPrimary, typedValue, true);
            ((hy) attributes.a).e = typedValue.data;
            Typeface robotoRegular = c_2.a(host.activity, R.font.roboto_regular);
            ((hy) attributes.a).c = robotoRegular;
            theme.resolveAttribute(R.attr.appTextColorSecondary, typedValue, true);
            ((hy) attributes.a).f = typedValue.data;

            // The accent colour is written to two attribute fields, h and i.
            theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
            ((hy) attributes.a).i = typedValue.data;
            ((hy) attributes.a).h = typedValue.data;

            View adView = P.a(host.activity, ad, NativeAdView.Type.HEIGHT_300, attributes);

            adUnit.addView(adView);

            return adUnit;
        } catch (Exception e) {
            // Fallback when the themed card throws: both arguments are checked for null, then a
            // view of the same height type is built with null attributes and no card wrapper.
            try {
                Activity activity = host.activity;
                NativeAdView.Type type = NativeAdView.Type.HEIGHT_300;
                P.a((Object) activity, "context must be not null");
                P.a(ad, "nativeAd must be not null");
                return ((ep) ((gg) P.b_5()).a()).a(activity, ad, type, null);
            } catch (Exception ignore) {
            }
        }
        // Null is returned only when both the themed and the fallback construction fail.
        return null;
    }
}
