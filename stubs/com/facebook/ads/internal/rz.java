// Stand-in for the ad SDK's video view and its audio focus listener.
package com.facebook.ads.internal;

import android.content.Context;
import android.view.View;
import com.facebook.ads.bridge.AudioFocusChangeHandler;
import java.lang.ref.WeakReference;

public class rz extends View {
    public rz(Context context) {
        super(context);
    }

    public static WeakReference<AudioFocusChangeHandler> a(rz view) {
        return null;
    }

    public static void a(rz view, WeakReference<AudioFocusChangeHandler> listener) {
    }
}
