/*
 * Maps qf.a_2 ordinals to case numbers for switch statements: SCREENSHOTS to 1, INFO to 2 and
 * PLAYABLE to 3. Any other constant stays 0. Each entry is set inside its own guard, so one
 * missing constant leaves the others filled.
 */
package com.facebook.ads.bridge;

public class SwitchMapHolder {

    public static final int[] $SwitchMap$com$facebook$ads$internal$qf$a_2 = new int[com.facebook.ads.internal.qf.a_2.values().length];

    static {
        try {
            $SwitchMap$com$facebook$ads$internal$qf$a_2[com.facebook.ads.internal.qf.a_2.SCREENSHOTS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
            /* IGNORE */
        }
        try {
            $SwitchMap$com$facebook$ads$internal$qf$a_2[com.facebook.ads.internal.qf.a_2.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
            /* IGNORE */
        }
        try {
            $SwitchMap$com$facebook$ads$internal$qf$a_2[com.facebook.ads.internal.qf.a_2.PLAYABLE.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
            /* IGNORE */
        }
    }
}
