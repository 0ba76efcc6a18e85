// Stand-in for an ad SDK video controller subscriber.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.qp;
import com.facebook.ads.internal.rt;

public class ce extends rt {
    public ce(qp controller) {
    }
}
