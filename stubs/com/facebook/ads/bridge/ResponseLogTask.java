// Stand-in for the ad SDK's response sample log task.
package com.facebook.ads.bridge;

import com.facebook.ads.internal.gs;

public class ResponseLogTask implements Runnable {
    public ResponseLogTask(gs logger, String adType, String responseCode) {
    }

    @Override
    public void run() {
    }
}
