// Stand-in for the ad SDK's banner web view listener holder.
package com.facebook.ads.internal;

import java.util.Map;

public class oa {
    public abstract static class c_2 {
        public abstract void a();

        public abstract void a(String url, Map<String, String> headers);

        public abstract void b();
    }
}
