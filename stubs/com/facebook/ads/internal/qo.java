// Stand-in for the ad SDK's video player with its event bus.
package com.facebook.ads.internal;

import android.os.Handler;

public class qo {
    /** events: prepared, error, c_4, idle, started */
    public static gp a_5, b, c_4, d, e;

    public static Bus b(qo player) {
        return null;
    }

    public Bus getEventBus() {
        return null;
    }

    /** stopped */
    public static boolean a(qo player) {
        return false;
    }

    public static void a(qo player, boolean stopped) {
    }

    public static Handler d(qo player) {
        return null;
    }

    /** poll delay */
    public static long c(qo player) {
        return 0;
    }

    /** start polling */
    public static void e(qo player) {
    }

    public Handler getStateHandler() {
        return null;
    }

    public int getCurrentPositionInMillis() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public sw getState() {
        return null;
    }

    public boolean k() {
        return false;
    }

    public boolean l() {
        return false;
    }

    public void a(qt reason) {
    }

    /** pause */
    public void a(boolean b) {
    }

    public static class Bus {
        public void a(gp event) {
        }

        public void a(gr<?>... subscribers) {
        }
    }
}
