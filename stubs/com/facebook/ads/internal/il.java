// Stand-in for the ad SDK's ad request controller (g() returns it as the response parser).
package com.facebook.ads.internal;

import android.content.Context;
import com.facebook.ads.bridge.AdResponse;
import java.util.Map;
import org.json.JSONException;

public class il {
    public static Context a(il loader) {
        return null;
    }

    public static void a(il loader, ir request) {
    }

    public static void a(il loader, String data) {
    }

    public static il g(il loader) {
        return null;
    }

    /** parse */
    public AdResponse a(String body) throws JSONException {
        return null;
    }

    public static void a(il loader, int code, String message) {
    }

    public static void a(il loader, ib error) {
    }

    public static Object f(il loader) {
        return null;
    }

    public static void b() {
    }

    public static Map<String, String> b(il loader) {
        return null;
    }

    public static ir d(il loader) {
        return null;
    }

    public static String c(il loader) {
        return null;
    }

    public static is e(il loader) {
        return null;
    }
}
