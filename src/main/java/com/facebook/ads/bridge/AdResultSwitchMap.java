/*
 * Static lookup table from each AdResponse.ResponseType ordinal to a case number: ADS 1, ERROR 2,
 * and 0 for any other type.
 */
package com.facebook.ads.bridge;

public class AdResultSwitchMap {
    public static final int[] $SwitchMap$com$facebook$a$a$ab$a_2 = new int[AdResponse.ResponseType.values().length];

    static {
        try {
            $SwitchMap$com$facebook$a$a$ab$a_2[AdResponse.ResponseType.ADS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$a$a$ab$a_2[AdResponse.ResponseType.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
