// Stand-in for the MoPub SDK's Audience Network renderer and its view binder.
package com.mopub.nativeads;

public class FacebookAdRenderer extends MoPubAdRenderer {
    public FacebookAdRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }

    public static class FacebookViewBinder extends ViewBinder {
        FacebookViewBinder(Builder builder) {
            super(builder);
        }
    }
}
