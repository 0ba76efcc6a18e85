// Stand-in for the ad SDK's full-screen ad overlay.
package com.facebook.ads.bridge;

import android.view.View;

public class AdOverlay {
    public View overlayView;

    public boolean b() {
        return false;
    }

    /** reset */
    public void a() {
    }
}
