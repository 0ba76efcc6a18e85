/*
 * Updates the browser's chrome from page callbacks. a(String) sets the mh.a flag to true and
 * passes the URL to mh.b. b(String) sets mh.d's progress to 100 and clears the flag. c passes the
 * title to mh.b.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.mh;
import com.facebook.ads.internal.nz;

public class WebViewClientListener implements nz.a_2 {

    public final mh browser;

    public WebViewClientListener(mh browser) {
        this.browser = browser;
    }

    @Override
    public void a(final String url) {
        mh.a(this.browser, true);
        mh.b(this.browser).setUrl(url);
    }

    @Override
    public void a(final int newProgress) {
        // Progress is applied only while mh.c(browser) is true; otherwise the value is dropped.
        if (mh.c(this.browser)) {
            mh.d(this.browser).setProgress(newProgress);
        }
    }

    @Override
    public void b(final String url) {
        mh.d(this.browser).setProgress(100);
        mh.a(this.browser, false);
    }

    @Override
    public void c(final String title) {
        mh.b(this.browser).setTitle(title);
    }
}
