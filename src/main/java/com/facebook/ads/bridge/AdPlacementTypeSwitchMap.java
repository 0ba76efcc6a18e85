/*
 * Static lookup table from each id constant's ordinal to a case number: BANNER 1, INTERSTITIAL 2,
 * NATIVE 3, UNKNOWN 4, and 0 for any other constant.
 */
package com.facebook.ads.bridge;

public class AdPlacementTypeSwitchMap {
    public static final int[] $SwitchMap$com$facebook$ads$internal$id = new int[com.facebook.ads.internal.id.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time leaves only that slot
        // at 0 while the others still fill.
        try {
            $SwitchMap$com$facebook$ads$internal$id[com.facebook.ads.internal.id.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$id[com.facebook.ads.internal.id.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$id[com.facebook.ads.internal.id.NATIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$id[com.facebook.ads.internal.id.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
