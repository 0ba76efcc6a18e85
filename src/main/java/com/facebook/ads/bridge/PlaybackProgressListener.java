/*
 * Event handler that, on each event, passes the duration and current position read from
 * sm.a(controller) to the static sm.a.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gp;
import com.facebook.ads.internal.rk;
import com.facebook.ads.internal.rl;
import com.facebook.ads.internal.sm;

public class PlaybackProgressListener extends rl {
    final public sm controller;

    public PlaybackProgressListener(sm controller) {
        this.controller = controller;
    }

    @Override
    public void a(gp event) {
        rk progressData = (rk)event;
        // The event's own data is not read; the values come straight from sm.a(controller), and
        // nothing happens while it is null.
        if(sm.a(this.controller) != null) {
            sm.a(this.controller, sm.a(this.controller).getDuration(), sm.a(this.controller).getCurrentPositionInMillis());
        }

    }
}
