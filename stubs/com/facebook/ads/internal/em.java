// Stand-in for the ad SDK's native ad data wrapper.
package com.facebook.ads.internal;

public class em {
    public final ht a;

    public em(ht a) {
        this.a = a;
    }
}
