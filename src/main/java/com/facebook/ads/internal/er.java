/*
 * Keeps the state behind a NativeAdsManager: the placement id, a requested count, the list e of
 * loaded ads, the read cursor f, the k flag and the listener g. The static helpers let other
 * classes read and set these fields. a(MediaCacheFlag) replaces any running a_2 request and starts
 * a new one for d ads, with an ia callback built from this loader.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

public class er implements ds {
    public static final String a = NativeAdsManager.class.getSimpleName();

    public final String c;
    public final int d;

    public final List<NativeAd> e;
    public int f;
    public boolean k;
    public boolean j;
    public String h;

    public NativeAdsManager.Listener g;
    public final Context b;

    public a_2 i;

    @SuppressLint("CatchGeneralException")
    public er(Context context, String placementId, int count) {
        this.b = context;
        this.c = placementId;
        // Negative counts are clamped to zero.
        this.d = Math.max(count, 0);
        this.e = new ArrayList<NativeAd>(this.d);

        // eo reads and advances this cursor, and a(er, int) sets it directly.
        this.f = -1;
        this.k = false;
        this.j = false;

        // Initialize CookieManager
        try {
            CookieManager.getInstance();
            // CookieSyncManager.createInstance is needed only on versions before Lollipop.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
            }
        } catch (Exception e) {
            // A failure only logs a warning, and construction still completes.
            Log.w(a, "Failed to initialize CookieManager.", e);
        }
    }

    public static int a(er loader, int position) {
        loader.f = position;
        return position;
    }

    public static List b(er loader) {
        return loader.e;
    }

    public static NativeAdsManager.Listener c(er loader) {
        return loader.g;
    }

    public static Context a(er loader) {
        return loader.b;
    }

    public static boolean a(er loader, boolean loaded) {
        loader.k = loaded;
        return loaded;
    }

    public void a(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        final if_ type = if_.NATIVE_UNKNOWN;

        final int adsToRequest = d;

        // The previous request is stopped through b() before it is replaced.
        if (i != null) {
            i.b();
        }

        // Create a new request and start it
        i = new a_2(b, c, type, null, adsToRequest);

        // When j is set, the new request's h is cleared and i.j is removed from i.i before the
        // request starts.
        if (j) {
            i.h = false;
            i.i.removeCallbacks(i.j);
        }

        i.n = h;
        i.l = new com.facebook.a.a.ia(this, mediaCacheFlag);
        i.a();
    }

}
