// Stand-in for an ad SDK video controller subscriber.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gr;
import com.facebook.ads.internal.qp;
import com.facebook.ads.internal.qy;

public class ke extends gr<qy> {
    public ke(qp controller) {
    }
}
