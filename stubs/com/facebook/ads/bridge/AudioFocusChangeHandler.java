// Stand-in for the ad SDK's audio focus listener.
package com.facebook.ads.bridge;

import android.media.AudioManager;

public class AudioFocusChangeHandler implements AudioManager.OnAudioFocusChangeListener {
    public AudioFocusChangeHandler(AudioFocusListener listener) {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
