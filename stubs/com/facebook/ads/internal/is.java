// Stand-in for the ad SDK's network callback.
package com.facebook.ads.internal;

public abstract class is {
    public abstract void a(je response);

    public abstract void a(Exception e);
}
