package app.ads.helper;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

/**
 * An {@link AdListener} that makes the ad container visible
 * whether the ad loads or fails to load.
 */
public final class VisibleOnLoadListener extends AdListener {

  public final ViewGroup view;

  public VisibleOnLoadListener(ViewGroup view) {
    super();
    this.view = view;
  }

  /**
   * Failure also reveals the container, so its visibility never depends on load success.
   */
  @Override public void onAdFailedToLoad(int errorCode) {
    try {
      view.setVisibility(View.VISIBLE);
    } catch (Exception ignore) {
    }
  }

  /**
   * Exceptions are swallowed so an ad callback never crashes the host.
   */
  @Override public void onAdLoaded() {
    try {
      view.setVisibility(View.VISIBLE);
    } catch (Exception ignore) {
    }
  }
}
