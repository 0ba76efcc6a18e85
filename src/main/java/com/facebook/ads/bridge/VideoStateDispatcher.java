/*
 * Runnable that turns one sw state, with the duration and position captured at construction, into
 * an event on the bus from qo.b(player) and adjusts the handler from qo.d(player). States other
 * than the six handled here produce nothing.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.qo;
import com.facebook.ads.internal.qy;
import com.facebook.ads.internal.sw;

public class VideoStateDispatcher implements Runnable {
    final public qo player;
    final public sw state;
    final public int durationMs;
    final public int positionMs;

    public VideoStateDispatcher(qo player, sw state, int durationMs, int positionMs) {
        this.player = player;
        this.state = state;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
    }

    @Override
    public void run() {
        // PREPARED only posts an event and leaves pending handler work in place.
        if(state == sw.PREPARED) {
            qo.b(this.player).a(qo.a_5);
        } else if(state == sw.ERROR) {
            // ERROR sets the qo flag to true but does not clear the handler.
            qo.a(this.player, true);
            qo.b(this.player).a(qo.b);
        } else if(state == sw.PLAYBACK_COMPLETED) {
            qo.a(this.player, true);
            // removeCallbacksAndMessages(null) drops every pending callback and message on that
            // handler, including any queued VideoProgressPoller.
            qo.d(this.player).removeCallbacksAndMessages(null);
            qo.b(this.player).a(new qy(this.durationMs, this.positionMs));
        } else if(state == sw.STARTED) {
            qo.b(this.player).a(qo.e);
            // The handler is cleared before qo.e(player) runs, so anything posted during that call
            // is kept.
            qo.d(this.player).removeCallbacksAndMessages(null);
            qo.e(this.player);
        } else if(state == sw.PAUSED) {
            // PAUSED carries only durationMs, while PLAYBACK_COMPLETED sends both values.
            qo.b(this.player).a(new com.facebook.ads.internal.re(this.durationMs));
            qo.d(this.player).removeCallbacksAndMessages(null);
        } else if(state == sw.IDLE) {
            qo.b(this.player).a(qo.d);
            qo.d(this.player).removeCallbacksAndMessages(null);
        }

    }
}
