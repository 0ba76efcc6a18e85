// Stand-in for the ad SDK's native ads request: runs its load listener on the main thread, no network.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public final Handler i = new Handler(Looper.getMainLooper());
    /** repeat allowed */
    public boolean h = true;
    /** the repeat task */
    public Runnable j;
    /** bid payload */
    public String n;
    /** the load listener */
    public Runnable l;

    public a_2(Context context, String placementId, if_ type, Object unused, int count) {
    }

    /** stop */
    public void b() {
        i.removeCallbacks(l);
    }

    /** start */
    public void a() {
        i.post(l);
    }
}
