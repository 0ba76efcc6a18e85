// Stand-in for an ad SDK video controller subscriber.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gr;
import com.facebook.ads.internal.qp;
import com.facebook.ads.internal.ro;

public class ge extends gr<ro> {
    public ge(qp controller) {
    }
}
