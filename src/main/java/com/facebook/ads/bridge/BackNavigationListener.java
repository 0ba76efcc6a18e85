/*
 * Steps mh.a(browser) back one entry and returns true when canGoBack allows it; otherwise it
 * returns false and changes nothing.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.mh;

public class BackNavigationListener implements com.facebook.ads.internal.ec.c_2 {

    public final mh browser;

    public BackNavigationListener(mh browser) {
        this.browser = browser;
    }

    @Override
    public boolean a() {
        if (mh.a(browser).canGoBack()) {
            mh.a(browser).goBack();
            return true;
        }
        return false;
    }
}
