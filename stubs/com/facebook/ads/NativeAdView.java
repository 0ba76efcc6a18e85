// Stand-in for the ad SDK's NativeAdView: only its template types are used.
package com.facebook.ads;

import com.facebook.ads.internal.eq;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        /** the template id and size */
        public final eq d;

        Type(int id) {
            d = new eq(id);
        }
    }
}
