/*
 * Click handler that first reports through the nn tracker and then passes its co data to the
 * AdActionHandler obtained from the nr holder.
 */
package com.facebook.ads.bridge;

import android.view.View;

import com.facebook.ads.internal.co;
import com.facebook.ads.internal.nn;
import com.facebook.ads.internal.nr;

public class ActionClickListener implements View.OnClickListener {
    final public nr holder;
    final public co clickData;
    final public nn tracker;

    public ActionClickListener(nr holder, nn tracker, co clickData) {
        this.holder = holder;
        this.tracker = tracker;
        this.clickData = clickData;
    }

    @Override
    public void onClick(View v) {
        // The tracker call comes before selectOption, so it has already run if the cast or the
        // selection then throws.
        this.tracker.a();
        ((AdActionHandler)nr.a(this.holder)).selectOption(this.clickData);
    }
}
