// Stand-in for the mobile ads SDK's InterstitialAd (obfuscated c.d.b.b.a.h_2): a load of a well-formed unit id fills with a placeholder, others get no fill.
package c.d.b.b.a;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class h_2 {
    public final Loader a = new Loader();
    public String adUnitId;
    private AdListener listener;

    /** setAdUnitId */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setAdListener */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** isLoaded */
    public boolean a() {
        return a.loaded;
    }

    /** Shows the loaded placeholder ad, which closes at once: the listener hears opened, then closed. */
    public void show() {
        // Fires even when nothing is loaded; the SDK's show() does nothing then.
        a.loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }

    public final class Loader {
        public boolean loading;
        public boolean loaded;

        /** isLoading */
        public boolean c() {
            return loading;
        }

        /** loadAd */
        public void a(c_2 request) {
            loading = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                loading = false;
                loaded = e_2.fills(adUnitId);
                if (listener == null) return;
                if (loaded) listener.onAdLoaded();
                else listener.onAdFailedToLoad(e_2.ERROR_CODE_NO_FILL);
            });
        }
    }
}
