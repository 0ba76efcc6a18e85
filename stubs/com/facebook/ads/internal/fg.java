// Stand-in for the ad SDK's response callback.
package com.facebook.ads.internal;

public abstract class fg {
    public abstract void a(Object result);

    public abstract void a(int code, String text);
}
