// Stand-in for the ad SDK's AdView configuration callback.
package com.facebook.ads.internal;

import android.content.res.Configuration;

public interface cy {
    void a(Configuration configuration);
}
