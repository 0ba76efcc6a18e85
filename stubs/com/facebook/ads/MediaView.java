// Stand-in for the ad SDK's MediaView: an empty view of unknown media size.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }

    public int getMediaWidth() {
        return 0;
    }

    public int getMediaHeight() {
        return 0;
    }
}
