package app.ads.helper;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holder of a shared, lazily obtained AudioManager.
 */
public class AudioManagers {

  public static final Object lock = new Object();
  public static AudioManager audioManager;

  /**
   * Obtain singleton instance of Audio Manager
   * @return AudioManager, or null if none was obtained yet and context is null
   */
  public static AudioManager getAudioManager(Context context) {
    // Guarded by lock so concurrent first calls store one instance.
    synchronized (lock) {
      if (audioManager != null) {
        return audioManager;
      } else if (context != null) {
        // Any non-null context fills the shared field for later callers.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager;
      }
      // Reached only with no cached manager and a null context, so it returns null.
      return audioManager;
    }
  }
}
