// Stand-in for the MoPub SDK's ad renderer type: the binder of one ad format.
package com.mopub.nativeads;

public class MoPubAdRenderer {
    public MoPubAdRenderer(ViewBinder viewBinder) {
    }
}
