// Stand-in for the MoPub SDK's MoPubVideoNativeAdRenderer.
package com.mopub.nativeads;

public class MoPubVideoNativeAdRenderer extends MoPubAdRenderer {
    public MoPubVideoNativeAdRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }
}
