// Stand-in for the ad SDK's message sink.
package com.facebook.ads.internal;

import android.os.Message;

public class bu {
    public void a(Message message) {
    }
}
