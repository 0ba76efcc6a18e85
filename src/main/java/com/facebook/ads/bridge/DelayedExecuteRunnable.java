/*
 * Calls hg.a(controller, false), then submits hg.d(controller) to the executor from hg.c, but only
 * when that executor's queue is empty.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.hg;

public class DelayedExecuteRunnable implements Runnable {

    public final hg controller;

    public DelayedExecuteRunnable(hg controller) {
        this.controller = controller;
    }

    @Override
    public void run() {

        hg.a(controller, false);
        // A nonempty queue means the submission is skipped entirely and is not retried later by
        // this runnable.
        if (hg.c(controller).getQueue().isEmpty()) {
            hg.c(controller).execute(hg.d(controller));
        }
    }
}
