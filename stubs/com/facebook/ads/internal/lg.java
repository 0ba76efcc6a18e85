// Stand-in for the ad SDK's view helpers: density, text lines and visibility.
package com.facebook.ads.internal;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

public class lg {
    /** screen density */
    public static final float b = Resources.getSystem().getDisplayMetrics().density;

    /** extra lines that fit the height: none */
    public static int a(TextView view, int heightPx) {
        return 0;
    }

    /** null-safe setVisibility */
    public static void b(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** call-to-action styling */
    public static void a(TextView view) {
    }
}
