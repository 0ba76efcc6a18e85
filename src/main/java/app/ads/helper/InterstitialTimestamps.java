package app.ads.helper;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores when an interstitial was last shown, under the key that AppConfig's frequency cap reads.
 */
public class InterstitialTimestamps {

    public static void setLastShownTime(Context context, long millis) {
        // The frequency cap reads this same key. Renaming it here alone would leave the cap
        // reading a stale value.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("interstitial_ad_last_shown", millis).apply();
    }
}
