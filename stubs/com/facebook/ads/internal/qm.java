// Stand-in for the ad SDK's native template view interface.
package com.facebook.ads.internal;

import android.view.View;
import java.util.ArrayList;

public interface qm {
    /** destroy */
    void a();

    ArrayList<View> getViewsForInteraction();

    View getView();
}
