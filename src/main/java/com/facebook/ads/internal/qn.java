/*
 * Builds the ad header as one horizontal row: a circular icon of a by a with a right gap of b, a
 * column holding the one-line advertiser name and sponsored label, and the ad options view at its
 * natural size.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;

public class qn extends LinearLayout {

  public static final int a = (int) (32.f * lg.b);
  public static final int b = (int) (8.f * lg.b);

  public qn(
      Context context,
      NativeAd nativeAd,
      hy adViewStyle,
      on iconView,
      AdOptionsView adOptionsView) {
    super(context);
    setOrientation(HORIZONTAL);

    iconView.setFullCircleCorners(true);
    LinearLayout.LayoutParams iconParams = new LayoutParams(a, a);
    iconParams.gravity = Gravity.CENTER_VERTICAL;
    iconParams.setMargins(0, 0, b, 0);
    addView(iconView, iconParams);

    TextView advertiserName = new TextView(context);
    adViewStyle.a(advertiserName);
    advertiserName.setMaxLines(1);
    // Both labels are looked up by key through the ad's ht data.
    advertiserName.setText(((ht) nativeAd.a).b("advertiser_name"));

    TextView advertisingInfo = new TextView(context);
    adViewStyle.b(advertisingInfo);
    advertisingInfo.setMaxLines(1);
    advertisingInfo.setText(((ht) nativeAd.a).b("sponsored_translation"));

    LinearLayout titleHolder = new LinearLayout(context);
    titleHolder.setOrientation(LinearLayout.VERTICAL);
    // Zero width with weight 1 gives the text column all width the icon and options view leave,
    // keeping the options view at the right end.
    LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
    textParams.weight = 1.0f;
    textParams.gravity = Gravity.CENTER_VERTICAL;
    titleHolder.addView(advertiserName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    titleHolder.addView(advertisingInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(titleHolder, textParams);
    addView(adOptionsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }
}
