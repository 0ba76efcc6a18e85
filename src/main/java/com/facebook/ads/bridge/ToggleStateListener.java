/*
 * Event handler that sets the view returned by sk.a(controller) to checked on every event,
 * whatever the event carries.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gp;
import com.facebook.ads.internal.qy;
import com.facebook.ads.internal.qz;
import com.facebook.ads.internal.sk;

public class ToggleStateListener extends qz {
    final public sk controller;

    public ToggleStateListener(sk controller) {
        this.controller = controller;
    }

    @Override
    public void a(gp event) {
        qy stateChangeData = (qy)event;
        sk.a(this.controller).setChecked(true);
    }
}
