// Stand-in for the ad SDK's round icon view: a plain solid placeholder.
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class on extends View {
    public on(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
    }

    public void setFullCircleCorners(boolean full) {
    }
}
