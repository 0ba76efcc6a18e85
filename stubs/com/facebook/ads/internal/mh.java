// Stand-in for the ad SDK's in-app browser (b() returns it as the chrome).
package com.facebook.ads.internal;

import android.webkit.WebView;
import android.widget.ProgressBar;

public class mh {
    public static WebView a(mh browser) {
        return null;
    }

    public static void a(mh browser, boolean loading) {
    }

    public static mh b(mh browser) {
        return null;
    }

    public static boolean c(mh browser) {
        return false;
    }

    public static ProgressBar d(mh browser) {
        return null;
    }

    public void setUrl(String url) {
    }

    public void setTitle(String title) {
    }
}
