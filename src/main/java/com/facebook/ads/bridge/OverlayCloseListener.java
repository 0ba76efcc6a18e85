/*
 * Click handler that calls close() on the AdActionHandler held in the ns field k.
 */
package com.facebook.ads.bridge;

import android.view.View;

import com.facebook.ads.internal.ns;

public class OverlayCloseListener implements View.OnClickListener {
    final public ns holder;

    public OverlayCloseListener(ns holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((AdActionHandler)this.holder.k).close();
    }
}
