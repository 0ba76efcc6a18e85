// Stand-in for the ad SDK's full-screen ad view (i() returns it as the hints source).
package com.facebook.ads.internal;

import com.facebook.ads.bridge.AdOverlay;
import java.util.Map;

public class mt extends mu {
    public Resume b_4;

    public boolean b() {
        return false;
    }

    public static AdOverlay a(mt view) {
        return null;
    }

    public boolean c() {
        return false;
    }

    /** close target */
    public static Object b(mt view) {
        return null;
    }

    public void b(Object target) {
    }

    public static qo e(mt view) {
        return null;
    }

    public static boolean l(mt view) {
        return false;
    }

    /** touch tracker */
    public static nn j(mt view) {
        return null;
    }

    public static mt i(mt view) {
        return null;
    }

    public void a(Map<String, String> hints) {
    }

    public nz.a_2 getAudienceNetworkListener() {
        return null;
    }

    public static class Resume {
        public boolean a() {
            return false;
        }

        public void a(boolean b) {
        }
    }
}
