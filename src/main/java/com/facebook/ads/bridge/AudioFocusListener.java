/*
 * On each event it requests audio focus from the system AudioManager, passing the listener held
 * weakly through rz.a(view). First it creates an AudioFocusChangeHandler around this listener when
 * no reference is held or the referent has been collected.
 */
package com.facebook.ads.bridge;

import android.media.AudioManager;

import com.facebook.ads.internal.gp;
import com.facebook.ads.internal.rg;
import com.facebook.ads.internal.rh;
import com.facebook.ads.internal.rz;

import java.lang.ref.WeakReference;

public class AudioFocusListener extends rh {

    public final rz view;

    public AudioFocusListener(rz view) {
        this.view = view;
    }

    @Override
    public void a(gp event) {
        rg audioEvent = (rg) event;
        // The handler is reachable only through the WeakReference, so it can be collected between
        // events and is rebuilt here when that happens.
        if (rz.a(this.view) == null || rz.a(this.view).get() == null) {
            rz.a(this.view, new WeakReference<>(new AudioFocusChangeHandler(this)));
        }
        ((AudioManager) this.view.getContext().getApplicationContext().getSystemService("audio"))
                .requestAudioFocus((AudioManager.OnAudioFocusChangeListener) rz.a(this.view).get(), 3, 1);
    }
}
