/*
 * Click handler that calls close() on the AdActionHandler obtained from nr.a(adapter), ignoring
 * which view was clicked.
 */
package com.facebook.ads.bridge;

import android.view.View;

import com.facebook.ads.internal.nr;

public class AdViewClickListener implements View.OnClickListener {
    final public nr adapter;

    public AdViewClickListener(nr adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((AdActionHandler) nr.a(this.adapter)).close();
    }
}
