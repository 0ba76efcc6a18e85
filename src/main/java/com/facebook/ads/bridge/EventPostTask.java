/*
 * Runnable that posts the shared qo.c_4 event instance to the player's event bus each time it
 * runs.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.qo;

public class EventPostTask implements Runnable {
    final public qo player;

    public EventPostTask(qo player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.getEventBus().a(qo.c_4);
    }
}
