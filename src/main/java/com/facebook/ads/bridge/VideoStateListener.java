/*
 * Casts each event to ri, then calls pm.a(player, true) followed by pm.b(player); the cast value
 * itself is otherwise unused.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gp;
import com.facebook.ads.internal.pm;
import com.facebook.ads.internal.ri;
import com.facebook.ads.internal.rj;

public class VideoStateListener extends rj {

    public final pm player;

    public VideoStateListener(pm player) {
        this.player = player;
    }

    @Override
    public void a(gp event) {
        ri videoEvent = (ri) event;
        pm.a(this.player, true);
        pm.b(this.player);
    }
}
