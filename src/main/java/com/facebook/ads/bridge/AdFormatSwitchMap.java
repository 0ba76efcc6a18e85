/*
 * Static lookup table from each ih.a_2 constant's ordinal to a case number: ID maps to 1, CREATIVE
 * to 2, and any other constant to 0.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.ih;

public class AdFormatSwitchMap {
    public static final int[] $SwitchMap$com$facebook$ads$internal$ih$a_2 = new int[ih.a_2.values().length];

    static {
        // A constant missing at run time raises NoSuchFieldError, which is caught so its slot
        // stays 0 and class loading still succeeds.
        try {
            $SwitchMap$com$facebook$ads$internal$ih$a_2[ih.a_2.ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$ih$a_2[ih.a_2.CREATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
