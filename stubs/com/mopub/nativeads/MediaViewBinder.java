// Stand-in for the MoPub SDK's MediaViewBinder: a ViewBinder for video ads.
package com.mopub.nativeads;

public class MediaViewBinder extends ViewBinder {
    MediaViewBinder(Builder builder) {
        super(builder);
    }
}
