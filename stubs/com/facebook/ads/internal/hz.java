// Stand-in for the ad SDK's native template sizes.
package com.facebook.ads.internal;

public enum hz {
    HEIGHT_400(400), HEIGHT_300(300), HEIGHT_50(50), HEIGHT_100(100), HEIGHT_120(120), RECT_DYNAMIC(0);

    /** height in dp */
    public final int h;

    hz(int h) {
        this.h = h;
    }

    /** by id, which is the height here */
    public static hz a(int id) {
        for (hz size : values()) if (size.h == id) return size;
        return RECT_DYNAMIC;
    }
}
