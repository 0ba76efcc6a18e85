// Stand-in for the MoPub SDK's ad positioning; server positioning places ads where the (absent) ad server says.
package com.mopub.nativeads;

public class MoPubNativeAdPositioning {
    public static class MoPubServerPositioning {
    }
}
