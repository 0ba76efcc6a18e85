// Stand-in for an ad SDK video controller subscriber.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gr;
import com.facebook.ads.internal.qp;
import com.facebook.ads.internal.rv;

public class be extends gr<rv> {
    public be(qp controller) {
    }
}
