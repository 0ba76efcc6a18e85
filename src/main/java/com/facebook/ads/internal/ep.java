/*
 * Builds NativeAdLayout views for a native ad through an el factory, after setting the ad's ht
 * layout kind z. A null attributes argument is replaced by a default NativeAdViewAttributes. The
 * type-based method also sets a fixed layout height.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

public class ep implements dp {

    public View a(
        Context context, NativeAd nativeAd, NativeAdViewAttributes viewAttributes) {
          if (viewAttributes == null) {
            viewAttributes = new NativeAdViewAttributes();
          }

          ((ht) nativeAd.a).z = hz.RECT_DYNAMIC;

          el factory = new el();
          NativeAdLayout nativeAdLayout = new NativeAdLayout(context, factory);
          factory.a(nativeAdLayout, context, nativeAd, (hy) viewAttributes.a);
          return nativeAdLayout;
    }

    public View a(
        Context context,
        NativeAd nativeAd,
        NativeAdView.Type type,
        NativeAdViewAttributes viewAttributes) {
          if (viewAttributes == null) {
            viewAttributes = new NativeAdViewAttributes();
          }

          // Cast to ads internal native ad.
          ((ht) nativeAd.a).z =
              hz.a(type.d.b);

          el factory = new el();
          NativeAdLayout nativeAdLayout = new NativeAdLayout(context, factory);
          factory.a(nativeAdLayout, context, nativeAd, (hy) viewAttributes.a);
          // Fills the parent's width, and sets the height to lg.b times the type's h value.
          nativeAdLayout.setLayoutParams(
              new ViewGroup.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  (int) (lg.b * type.d.a.h)));
          return nativeAdLayout;
    }

}
