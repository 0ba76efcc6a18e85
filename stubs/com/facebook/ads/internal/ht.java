// Stand-in for the ad SDK's internal native ad: view tracker, template size and placeholder details.
package com.facebook.ads.internal;

import java.util.Collection;

public class ht {
    /** shown in a scroll view */
    public boolean A;
    /** template size */
    public hz z;
    public bn i = new bn();

    /** detail by key: "advertiser_name", "sponsored_translation" */
    public String b(String key) {
        return "advertiser_name".equals(key) ? "Advertiser" : "Sponsored";
    }

    /** video URL */
    public String c() {
        return null;
    }

    /** carousel items */
    public Collection<?> e() {
        return null;
    }

    /** image */
    public Image b() {
        return null;
    }

    /** has a call to action */
    public boolean l() {
        return true;
    }

    /** visibility change */
    public void a(boolean visible, boolean b) {
    }

    public static class Image {
        public String a;
    }
}
