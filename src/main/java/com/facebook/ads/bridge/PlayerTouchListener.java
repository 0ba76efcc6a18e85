/*
 * Touch handler that wraps each view and MotionEvent in an rq and posts it to the bus returned by
 * qo.b(player).
 */
package com.facebook.ads.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.qo;
import com.facebook.ads.internal.rq;

public class PlayerTouchListener implements View.OnTouchListener {
    final public qo player;

    public PlayerTouchListener(qo player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        qo.b(this.player).a(new rq(view, motionEvent));
        // Returning false leaves the touch unconsumed, so the view and other handlers still
        // process it.
        return false;
    }
}
