// Stand-in for the mobile ads SDK's AdListener (under the alias lib.vendor...AdEventListener): empty callbacks to override.
package lib.vendor.services.mobile.ads;

public abstract class AdEventListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
