// Stand-in for the ad SDK's impression callback holder.
package com.facebook.ads.internal;

public class sy {
    public abstract static class a_2 {
        public abstract void a();
    }
}
