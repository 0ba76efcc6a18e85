// Stand-in for the ad SDK's interstitial adapter listener: every callback does nothing.
package com.facebook.ads.internal;

import android.view.View;
import com.facebook.ads.internal.adapters.AdAdapter;

public abstract class o {
    public void a(ib error) {
    }

    public void a(AdAdapter adapter) {
    }

    /** impression */
    public void b() {
    }

    /** dismissed */
    public void c() {
    }

    public void a(View view) {
    }

    /** displayed */
    public void d() {
    }

    /** activity destroyed */
    public void e() {
    }

    /** clicked */
    public void a() {
    }
}
