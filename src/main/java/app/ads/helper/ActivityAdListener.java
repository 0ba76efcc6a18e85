package app.ads.helper;

import android.app.Activity;

import app.db.setup.AppConfig;
import c.d.b.b.a.h_2;
import com.google.android.gms.ads.AdListener;

/**
 * An {@link AdListener} bound to an activity: retries through {@link AppConfig} when the ad
 * fails to load, records the display time when frequency capping is enabled (or cannot be read),
 * and finishes the activity when the ad is closed.
 */
public final class ActivityAdListener extends AdListener {

  public final Activity activity;
  public final h_2 interstitialAd;

  public ActivityAdListener(Activity activity, h_2 interstitialAd) {
    super();
    this.activity = activity;
    this.interstitialAd = interstitialAd;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    try {
      // A failed load hands the same ad back to AppConfig for another attempt; any exception is
      // dropped so the callback never throws.
      AppConfig.loadInterstitialWithCapping(activity, interstitialAd);
    } catch (Exception ignore) {
    }
  }

  @Override public void onAdOpened() {
    boolean useCapping;
    try {
      // Read fresh on every open, so a changed remote setting takes effect at the next display.
      useCapping = c.d.d.h.a_2.a().a("is_use_in_app_frequency_capping");
    } catch (Exception e) {
      e.printStackTrace();
      // Capping stays on when the setting cannot be read
      useCapping = true;
    }
    try {
      if (useCapping) {
        // The stored time is what later capping checks compare against; it is written only when
        // capping is on.
        InterstitialTimestamps.setLastShownTime(
            activity, System.currentTimeMillis());
      }
    } catch (Exception ignore) {
    }
  }

  @Override public void onAdLoaded() {
    // Do nothing
  }

  @Override public void onAdClosed() {
    // Closing the ad always ends the host activity.
    activity.finish();
  }
}
