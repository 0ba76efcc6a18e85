// Stand-in for the ad SDK's ad overlay action holder.
package com.facebook.ads.internal;

public class cn {
    public enum a_2 { HIDE, REPORT }
}
