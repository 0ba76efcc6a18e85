// Stand-in for an ad SDK video controller subscriber.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gr;
import com.facebook.ads.internal.qp;
import com.facebook.ads.internal.rp;

public class de extends gr<rp> {
    public de(qp controller) {
    }
}
