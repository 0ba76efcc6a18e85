// Stand-in for the ad SDK's video player controller.
package com.facebook.ads.internal;

public class pm {
    public static void a(pm player, boolean b) {
    }

    public static void b(pm player) {
    }

    public interface c_2 {
    }

    /** volume */
    public interface e_2 {
        void a(float volume);
    }
}
