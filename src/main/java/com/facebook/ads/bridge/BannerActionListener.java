/*
 * Routes banner callbacks to the adapter's helpers. a() calls b() on s.d(adapter), and b() calls
 * a() on it when it is present. The click callback parses the URL and, for fbad URLs that d_2.a
 * accepts, notifies the banner controller. It then builds an action from the adapter, config.e,
 * the URI and the headers, and runs it.
 */
package com.facebook.ads.bridge;

import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class BannerActionListener extends com.facebook.ads.internal.oa.c_2 {

    public final com.facebook.ads.internal.s adapter;
    public final com.facebook.ads.internal.y config;

    public BannerActionListener(com.facebook.ads.internal.s adapter, com.facebook.ads.internal.y combinedAdConfig) {
        super();
        this.adapter = adapter;
        this.config = combinedAdConfig;
    }

    @Override
    public void a() {
        com.facebook.ads.internal.s.d(adapter).b();
    }

    @Override
    public void a(final String clickUrl, final Map<String, String> headers) {
        Uri uri = Uri.parse(clickUrl);
        // All three checks must pass; another scheme, an authority d_2.a rejects, or a null
        // s.a(adapter) skips only this notification, not the action below.
        if ("fbad".equals(uri.getScheme())
                && com.facebook.ads.internal.d_2.a(uri.getAuthority())
                && com.facebook.ads.internal.s.a(adapter) != null) {
            ((BannerAdapterCallback) com.facebook.ads.internal.s.a(adapter)).controller.i.a();
        }

        com.facebook.ads.internal.c_2 action = com.facebook.ads.internal.d_2.a(com.facebook.ads.internal.s.b(adapter),
                com.facebook.ads.internal.s.c(adapter),
                config.e,
                uri,
                headers);
        // d_2.a may return null, and then nothing runs; an exception from the action is logged
        // under tag s.a and is not rethrown.
        if (action != null) {
            try {
                action.a();
            } catch (Exception e) {
                Log.e(com.facebook.ads.internal.s.a, "Error executing action", e);
            }
        }
    }

    @Override
    public void b() {
        if (com.facebook.ads.internal.s.d(adapter) != null) {
            com.facebook.ads.internal.s.d(adapter).a();
        }
    }
}
