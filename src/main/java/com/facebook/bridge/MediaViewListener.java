/*
 * Implements dh without methods of its own; it only keeps the MediaView.
 */
package com.facebook.bridge;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dh;

public class MediaViewListener implements dh {

    public final MediaView mediaView;

    public MediaViewListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

}
