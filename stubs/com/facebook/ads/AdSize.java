// Stand-in for the Audience Network AdSize: a banner height in dp.
package com.facebook.ads;

public final class AdSize {
    /** phone banner */
    public static final AdSize b = new AdSize(50);
    /** tablet banner */
    public static final AdSize c = new AdSize(90);

    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
