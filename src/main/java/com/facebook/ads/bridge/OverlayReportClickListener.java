/*
 * Click handler that calls the nn tracker's a() and then selects the REPORT action on the
 * AdActionHandler held in the ns field k.
 */
package com.facebook.ads.bridge;

import android.view.View;

import com.facebook.ads.internal.cn;
import com.facebook.ads.internal.nn;
import com.facebook.ads.internal.ns;

public class OverlayReportClickListener implements View.OnClickListener {
    final public ns holder;
    final public nn tracker;

    public OverlayReportClickListener(ns holder, nn tracker) {
        this.holder = holder;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View v) {
        // The tracker runs first, so it has already been called if the cast or the selection
        // throws.
        this.tracker.a();
        ((AdActionHandler)this.holder.k).selectAction(cn.a_2.REPORT);
    }
}
