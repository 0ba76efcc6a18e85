/*
 * Decides through a() whether a close request is handled here (true) or left to the caller
 * (false), using the state of an mt view.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.mt;

public class AdCloseHandler implements com.facebook.ads.internal.ec.c_2 {
    final public mt adView;

    public AdCloseHandler(mt adView) {
        this.adView = adView;
    }

    @Override
    public boolean a() {
        if(this.adView.b()) {
            return true;
        } else if((mt.a(this.adView) == null || !mt.a(this.adView).b()) && this.adView.b_4.a()) {
            // This branch is reached only when adView.b() is false, mt.a(adView) is null or its
            // b() is false, and b_4.a() is true; it is the only path that can return false.
            if(this.adView.c() && mt.b(this.adView) != null) {
                this.adView.b(mt.b(this.adView));
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
