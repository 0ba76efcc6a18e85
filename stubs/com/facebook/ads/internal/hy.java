// Stand-in for the ad SDK's native view style: typeface and colours for the template's texts.
package com.facebook.ads.internal;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

public class hy {
    public Typeface c;
    /** background, title, secondary text and two accent colours */
    public int d = Color.WHITE, e = Color.BLACK, f = Color.GRAY, h = Color.BLUE, i = Color.BLUE;

    /** title style */
    public void a(TextView view) {
        view.setTextColor(e);
        view.setTypeface(c);
    }

    /** secondary text style */
    public void b(TextView view) {
        view.setTextColor(f);
        view.setTypeface(c);
    }

    /** call-to-action style */
    public void c(TextView view) {
        view.setTextColor(i);
        view.setTypeface(c);
    }
}
