// Stand-in for the ad SDK's NativeAdBase: only its media cache flag type is used.
package com.facebook.ads;

public class NativeAdBase {
    public static class MediaCacheFlag {
    }
}
