// Stand-in for the ad SDK's video controller base.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Bundle;
import java.util.List;
import java.util.Map;

public class qq {
    public qq(Context context, hh config, qo player, List<ci> subscribers, String placementId, Bundle state, Map<String, String> xOut) {
    }
}
