// Stand-in for the ad SDK's playback callback holder.
package com.facebook.ads.internal;

public class na {
    public interface a_2 {
        void a();

        void b();
    }
}
