package app.ads.helper;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

/**
 * An {@link AdListener} that makes the ad container visible; it keeps the
 * screen on when the ad fails to load and releases it once the ad is loaded.
 */
public final class ScreenOnAdListener extends AdListener {

  public final ViewGroup view;

  public ScreenOnAdListener(ViewGroup view) {
    super();
    this.view = view;
  }

  /**
   * On failure the container is shown and the screen held on until a later load clears it.
   */
  @Override public void onAdFailedToLoad(int errorCode) {
    try {
      view.setVisibility(View.VISIBLE);
      // Errors are only logged, so visibility may be set while keep-screen-on is not.
      view.setKeepScreenOn(true);
    } catch (Exception e) {
      h.a.b_2.c.b("onAdFailedToLoad() error= %s", e.getMessage());
    }
  }

  @Override public void onAdLoaded() {
    try {
      view.setVisibility(View.VISIBLE);
      // Releasing keep-screen-on here undoes the hold taken when a load failed.
      view.setKeepScreenOn(false);
    } catch (Exception e) {
      h.a.b_2.c.b("onAdLoaded() error= %s", e.getMessage());
    }
  }
}
