// Stand-in for the ad SDK's click action.
package com.facebook.ads.internal;

public class c_2 {
    public void a() throws Exception {
    }
}
