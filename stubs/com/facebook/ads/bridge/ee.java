// Stand-in for an ad SDK video controller subscriber.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.qp;
import com.facebook.ads.internal.rj;

public class ee extends rj {
    public ee(qp controller) {
    }
}
