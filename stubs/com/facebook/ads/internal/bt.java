// Stand-in for the ad SDK's rewarded video state machine.
package com.facebook.ads.internal;

public class bt {
    /** Moves to the state unless it is not allowed (true). */
    public boolean a(a_2 state, String call) {
        return false;
    }

    public void a(a_2 state) {
    }

    public enum a_2 { LOADING, DESTROYED }
}
