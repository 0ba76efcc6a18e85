/*
 * Calls bu.a on the stored handler with the stored Message when run, so the message is handled on
 * whichever thread runs this.
 */
package com.facebook.ads.bridge;

import android.os.Message;

import com.facebook.ads.internal.bu;

public class MessageDispatchRunnable implements Runnable {

    public final bu handler;
    public final Message message;

    public MessageDispatchRunnable(bu handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        handler.a(message);
    }
}
