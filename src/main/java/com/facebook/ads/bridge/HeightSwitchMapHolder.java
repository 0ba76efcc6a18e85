/*
 * Maps each hz constant's ordinal to a case number for switch statements: HEIGHT_400 to 1,
 * HEIGHT_300 to 2, HEIGHT_50 to 3, HEIGHT_100 to 4 and HEIGHT_120 to 5.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.hz;

public class HeightSwitchMapHolder {

    /**
     * Sized by hz.values().length, so every ordinal indexes safely; a constant not listed below
     * reads as 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$facebook$ads$internal$hz = new int[hz.values().length];

    static {
        try {
            // Each entry has its own guard: if a constant is absent at run time, NoSuchFieldError
            // skips only that entry and the rest are still filled.
            $SwitchMap$com$facebook$ads$internal$hz[hz.HEIGHT_400.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
            /* IGNORE */
        }
        try {
            $SwitchMap$com$facebook$ads$internal$hz[hz.HEIGHT_300.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
            /* IGNORE */
        }
        try {
            $SwitchMap$com$facebook$ads$internal$hz[hz.HEIGHT_50.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
            /* IGNORE */
        }
        try {
            $SwitchMap$com$facebook$ads$internal$hz[hz.HEIGHT_100.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
            /* IGNORE */
        }
        try {
            $SwitchMap$com$facebook$ads$internal$hz[hz.HEIGHT_120.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
            /* IGNORE */
        }
    }
}
