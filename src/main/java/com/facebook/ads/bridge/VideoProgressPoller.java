/*
 * Self-rescheduling Runnable that posts the player's current position as an rk event while
 * qo.a(player) is false.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.qo;
import com.facebook.ads.internal.rk;

public class VideoProgressPoller implements Runnable {
    final public qo player;

    public VideoProgressPoller(qo player) {
        this.player = player;
    }

    @Override
    public void run() {
        if(!qo.a(this.player)) {
            qo.b(this.player).a(new rk(this.player.getCurrentPositionInMillis()));
            // Reposting this same instance after qo.c(player) milliseconds keeps the loop going;
            // once the flag is true it is not reposted and the loop ends.
            qo.d(this.player).postDelayed(this, qo.c(this.player));
        }
    }
}
