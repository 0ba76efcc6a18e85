package app.ads.helper;

import android.app.Activity;

import app.db.setup.AppConfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * An {@link InterstitialAdListener} that retries through {@link AppConfig}
 * when the {@link InterstitialAd} fails and records when it is displayed.
 */
public final class InterstitialDisplayListener implements InterstitialAdListener {

  public final Activity activity;
  public final InterstitialAd ad;

  public InterstitialDisplayListener(Activity activity, InterstitialAd ad) {
    this.activity = activity;
    this.ad = ad;
  }

  @Override public void onInterstitialDisplayed(Ad ad) {
    try {
      // Recorded on every display, with no check of the frequency capping setting.
      InterstitialTimestamps.setLastShownTime(activity, System.currentTimeMillis());
    } catch (Exception ignore) {
    }
  }

  @Override public void onInterstitialDismissed(Ad ad) {
    // Do nothing
  }

  /**
   * The parameter ad names the failing ad; this.ad is the one retried through AppConfig.
   */
  @Override public void onError(Ad ad, AdError adError) {
    try {
      // Repeated errors can trigger repeated retries, since nothing here limits them.
      AppConfig.showInterstitialAd(activity, this.ad);
    } catch (Exception ignore) {
    }
  }

  @Override public void onAdLoaded(Ad ad) {
    // Do nothing
  }

  @Override public void onAdClicked(Ad ad) {
    // Do nothing
  }

  @Override public void onLoggingImpression(Ad ad) {
    // Do nothing
  }
}
