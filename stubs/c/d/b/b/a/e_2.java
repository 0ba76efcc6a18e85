// Stand-in for the mobile ads SDK's banner AdView (obfuscated c.d.b.b.a.e_2): a load of a well-formed unit id fills it with a plain placeholder ad, others get no fill.
package c.d.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

public class e_2 extends FrameLayout {
    public static final int ERROR_CODE_NO_FILL = 3;

    public String adUnitId;
    public d_2 adSize;
    private AdListener listener;

    public e_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Only unit ids of the ad service's form ("ca-app-pub-...") are filled. */
    static boolean fills(String adUnitId) {
        return adUnitId != null && adUnitId.startsWith("ca-app-pub-");
    }

    /** loadAd: on the main thread, shows a placeholder ad and reports it loaded, or reports no fill. */
    public void a(c_2 request) {
        // No upfront check: the SDK throws IllegalStateException when size or unit id is unset;
        // here a null size throws later, on the main thread.
        post(() -> {
            if (!fills(adUnitId)) {
                if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                return;
            }
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(ad, new LayoutParams(adSize.width < 0 ? LayoutParams.MATCH_PARENT : (int) (adSize.width * density),
                    (int) (adSize.height * density), Gravity.CENTER));
            if (listener != null) listener.onAdLoaded();
        });
    }

    /** destroy: removes the ad. */
    public void a() {
        removeAllViews();
    }

    /** pause: a placeholder ad has nothing to pause. */
    public void b() {
    }

    /** resume */
    public void c() {
    }
}
