/*
 * Pairs a numeric type id with the hz value that hz.a gives for it.
 */
package com.facebook.ads.internal;

public class eq {

    public final int b;

    public final hz a;

    public eq(int typeId) {
        this.a = hz.a(typeId);
        this.b = typeId;
    }

}
