// Stand-in for the Audience Network banner AdView: a load shows a plain placeholder ad.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    /**
     * Only clears the text, unlike the SDK's destroy, which releases the loaded ad.
     */
    public void destroy() {
        setText(null);
    }

    /** A configuration change: nothing to do for the placeholder. */
    public static void a(AdView view, Configuration configuration) {
    }
}
