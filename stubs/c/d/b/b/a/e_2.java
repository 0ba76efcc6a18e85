// Stand-in for the mobile ads SDK's banner AdView (obfuscated c.d.b.b.a.e_2): a load fills it with a plain placeholder ad.
package c.d.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import lib.vendor.services.mobile.ads.AdEventListener;

public class e_2 extends FrameLayout {
    public String adUnitId;
    public d_2 adSize;
    private AdEventListener listener;

    public e_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** loadAd: shows a placeholder ad on the main thread and reports it loaded. */
    public void a(c_2 request) {
        post(() -> {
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
