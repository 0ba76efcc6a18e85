// Stand-in for the ad SDK's native ad binder holder.
package com.facebook.ads.internal;

public class ak {
    public interface a_2 {
    }
}
