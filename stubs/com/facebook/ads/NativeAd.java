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
        // The second argument becomes the headline; the SDK's NativeAd takes a placement id
        // instead.
        this.headline = headline;
    }

    /** A copy of a loaded ad, to show it again. */
    public NativeAd(Context context, NativeAd ad) {
        this(context, ad.headline);
    }

    public void destroy() {
    }

    public String getAdBodyText() {
        return "Placeholder ad: no ad network is reached.";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getAdHeadline() {
        return headline;
    }

    public String getAdSocialContext() {
        return null;
    }

    public enum AdCreativeType { VIDEO, CAROUSEL, IMAGE, UNKNOWN }
}
