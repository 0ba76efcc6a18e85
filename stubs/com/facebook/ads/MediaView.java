// Stand-in for the ad SDK's MediaView: a plain solid placeholder of unknown media size.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xB0, 0xBE, 0xC5));
    }

    /**
     * Both sizes are always 0 in this stub, unlike the SDK, which reports the loaded media's size.
     */
    public int getMediaWidth() {
        return 0;
    }

    public int getMediaHeight() {
        return 0;
    }
}
