/*
 * Calls hg.a(controller), then waits hg.b(controller) milliseconds when that value is positive,
 * then calls controller.c().
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.hg;

public class ProgressRunnable implements Runnable {

    public final hg controller;

    public ProgressRunnable(hg controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        hg.a(controller);
        if (hg.b(controller) > 0L) {
            try {
                // An interruption cuts the wait short, and c() still runs straight after.
                Thread.sleep(hg.b(controller));
            } catch (InterruptedException e) {
                // Empty catch
            }
        }
        controller.c();
    }
}
