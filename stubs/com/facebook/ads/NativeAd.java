// Stand-in for the ad SDK's NativeAd: a placeholder ad with fixed texts.
package com.facebook.ads;

import android.content.Context;
import com.facebook.ads.internal.em;
import com.facebook.ads.internal.ht;

public class NativeAd {
    /** the internal ad */
    public final ht a = new ht();
    /** its data wrapper */
    public final em b_4 = new em(a);
    private final String headline;

    public NativeAd(Context context, String headline) {
        this.headline = headline;
    }

    /** A copy of a loaded ad, to show it again. */
    public NativeAd(Context context, NativeAd ad) {
        this(context, ad.headline);
    }

    /** destroy */
    public void g() {
    }

    /** body */
    public String b() {
        return "Placeholder ad: no ad network is reached.";
    }

    /** call to action */
    public String c() {
        return "Learn more";
    }

    /** headline */
    public String e() {
        return headline;
    }

    /** social context */
    public String f() {
        return null;
    }

    public enum AdCreativeType { VIDEO, CAROUSEL, IMAGE, UNKNOWN }
}
