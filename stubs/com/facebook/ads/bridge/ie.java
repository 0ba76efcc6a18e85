// Stand-in for an ad SDK video controller subscriber.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gr;
import com.facebook.ads.internal.qp;
import com.facebook.ads.internal.rg;

public class ie extends gr<rg> {
    public ie(qp controller) {
    }
}
