// Stand-in for the ad SDK's request parameters.
package com.facebook.ads.internal;

import java.util.Map;

public class jg {
    public Map<String, String> a;
}
