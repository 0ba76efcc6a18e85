/*
 * Click handler for an sk controller that chooses what to do from the current state of the object
 * returned by sk.c.
 */
package com.facebook.ads.bridge;

import android.view.View;

import com.facebook.ads.internal.qt;
import com.facebook.ads.internal.sk;

public class PlayButtonClickListener implements View.OnClickListener {
    final public sk controller;

    public PlayButtonClickListener(sk controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens at all while sk.b(controller) is null.
        if(sk.b(this.controller) == null) {
            return;
        }

        // STARTED calls a(true) on sk.e; PREPARED, IDLE, PAUSED and PLAYBACK_COMPLETED send
        // USER_STARTED through sk.d; any other state does nothing.
        switch (sk.c(this.controller).getState()) {
            case STARTED:
                sk.e(this.controller).a(true);
                break;
            case PREPARED:
            case IDLE:
            case PAUSED:
            case PLAYBACK_COMPLETED:
                sk.d(this.controller).a(qt.USER_STARTED);
        }

    }
}
