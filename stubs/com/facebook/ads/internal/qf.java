// Stand-in for the ad SDK's end card section holder.
package com.facebook.ads.internal;

public class qf {
    public enum a_2 { SCREENSHOTS, INFO, PLAYABLE }
}
