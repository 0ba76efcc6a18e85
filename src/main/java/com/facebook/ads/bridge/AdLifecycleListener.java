/*
 * Implements the mw callbacks a, b and c; each passes the held ej to the static ej.a.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.ej;
import com.facebook.ads.internal.mw;

public class AdLifecycleListener implements mw {
    final public ej host;

    /**
     * The ej is stored once and shared by all three callbacks.
     */
    public AdLifecycleListener(ej host) {
        this.host = host;
    }

    public void a() {
        ej.a(this.host);
        throw null;
    }

    public void b() {
        ej.a(this.host);
        throw null;
    }

    public void c() {
        ej.a(this.host);
        throw null;
    }
}
