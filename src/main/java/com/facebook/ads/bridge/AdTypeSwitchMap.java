/*
 * Two static lookup tables mapping enum ordinals to case numbers, one for id and one for if_. In
 * the id table INTERSTITIAL is 1, BANNER 2, NATIVE 3 and REWARDED_VIDEO 4. In the if_ table
 * NATIVE_UNKNOWN is 1, the four WEBVIEW_BANNER constants 2 to 5, the four WEBVIEW_INTERSTITIAL
 * constants 6 to 9 and REWARDED_VIDEO 10; constants not listed stay 0.
 */
package com.facebook.ads.bridge;

public class AdTypeSwitchMap {
    public static final int[] $SwitchMap$com$facebook$ads$internal$id = new int[com.facebook.ads.internal.id.values().length];
    /**
     * Blank final, so it must be assigned exactly once in the static block below, before any of
     * its entries is written.
     */
    public static final int[] $SwitchMap$com$facebook$ads$internal$if_;

    static {
        // These numbers differ from AdPlacementTypeSwitchMap, where BANNER is 1 and INTERSTITIAL
        // 2, so case numbers are not interchangeable between the two tables; only NATIVE has the
        // same number, 3, in both.
        try {
            $SwitchMap$com$facebook$ads$internal$id[com.facebook.ads.internal.id.INTERSTITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$id[com.facebook.ads.internal.id.BANNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$id[com.facebook.ads.internal.id.NATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$id[com.facebook.ads.internal.id.REWARDED_VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized by if_.values().length; a NoSuchFieldError on any entry below leaves only that
        // slot at 0.
        $SwitchMap$com$facebook$ads$internal$if_ = new int[com.facebook.ads.internal.if_.values().length];
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.NATIVE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.WEBVIEW_BANNER_50.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.WEBVIEW_BANNER_90.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.WEBVIEW_BANNER_LEGACY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.WEBVIEW_BANNER_250.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.WEBVIEW_INTERSTITIAL_HORIZONTAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.WEBVIEW_INTERSTITIAL_VERTICAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.WEBVIEW_INTERSTITIAL_TABLET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.WEBVIEW_INTERSTITIAL_UNKNOWN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$if_[com.facebook.ads.internal.if_.REWARDED_VIDEO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
