// Stand-in for the ad SDK's video event (touch).
package com.facebook.ads.internal;

import android.view.MotionEvent;
import android.view.View;

public class rq extends gp {
    public rq(View view, MotionEvent event) {
    }
}
