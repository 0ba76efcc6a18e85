// Stand-in for the ad SDK's string item view.
package com.facebook.ads.bridge;

import android.content.Context;
import android.widget.TextView;

public class Td extends TextView {
    public Td(Context context) {
        super(context);
    }

    public void a(String item) {
    }
}
