// Stand-in for the ad SDK's AdOptionsView: the ad-choices icon, a plain solid square of a fixed small size.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdOptionsView extends View {
    /** The icon's side, in dp. */
    public static final int SIZE_DP = 23;

    public AdOptionsView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x42, 0x85, 0xF4));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = Math.round(SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(side, side);
    }
}
