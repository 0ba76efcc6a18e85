// Stand-in for an ad SDK video controller task.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.qp;

public class fe implements Runnable {
    public fe(qp controller) {
    }

    @Override
    public void run() {
    }
}
