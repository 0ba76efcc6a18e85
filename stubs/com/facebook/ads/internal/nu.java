// Stand-in for the ad SDK's browser dialog holder.
package com.facebook.ads.internal;

public class nu {
    public interface a_2 {
    }
}
