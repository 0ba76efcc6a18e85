/*
 * Runnable that posts an rm event built from a start and an end value to the bus returned by
 * qo.b(player).
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.qo;
import com.facebook.ads.internal.rm;

public class BufferRangeDispatcher implements Runnable {
    final public qo player;
    /**
     * Both values are fixed at construction, so a run that happens later still sends the range as
     * it was when the task was created.
     */
    final public int bufferedStart;
    final public int bufferedEnd;

    public BufferRangeDispatcher(qo player, int bufferedStart, int bufferedEnd) {
        this.player = player;
        this.bufferedStart = bufferedStart;
        this.bufferedEnd = bufferedEnd;
    }

    @Override
    public void run() {
        qo.b(this.player).a(new rm(this.bufferedStart, this.bufferedEnd));
    }
}
