// Stand-in for the ad SDK's NativeAdLayout: a frame for the native template.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.facebook.ads.internal.el;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, el factory) {
        super(context);
    }
}
