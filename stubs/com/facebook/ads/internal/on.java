// Stand-in for the ad SDK's round icon view: an empty view.
package com.facebook.ads.internal;

import android.content.Context;
import android.view.View;

public class on extends View {
    public on(Context context) {
        super(context);
    }

    public void setFullCircleCorners(boolean full) {
    }
}
