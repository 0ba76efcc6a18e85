/*
 * Implements pm.c_2 without methods of its own; it only keeps the pt state.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.pm;
import com.facebook.ads.internal.pt;

public class PlaybackListener implements pm.c_2 {

    public final pt state;

    public PlaybackListener(pt state) {
        this.state = state;
    }
}
