/*
 * Stores each reported volume in the m field of the pt state, replacing the previous value.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.pm;
import com.facebook.ads.internal.pt;

public class VolumeListener implements pm.e_2 {

    public final pt state;

    public VolumeListener(pt state) {
        this.state = state;
    }

    public void a(float volume) {
        this.state.m = volume;
    }
}
