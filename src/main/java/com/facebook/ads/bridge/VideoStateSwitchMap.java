/*
 * Static lookup table from each sw constant's ordinal to a case number: PREPARED 1, IDLE 2, PAUSED
 * 3, PLAYBACK_COMPLETED 4, STARTED 5, and 0 for any other state.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.sw;

public class VideoStateSwitchMap {
    public static final int[] $SwitchMap$com$facebook$ads$internal$sw = new int[sw.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time leaves only that slot
        // at 0 while the rest still fill.
        try {
            $SwitchMap$com$facebook$ads$internal$sw[sw.PREPARED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$sw[sw.IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$sw[sw.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$sw[sw.PLAYBACK_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$sw[sw.STARTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
