// Stand-in for the ad SDK's playback state.
package com.facebook.ads.internal;

public class pt {
    /** volume */
    public float m;
}
