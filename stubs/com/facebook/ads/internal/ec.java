// Stand-in for the ad SDK's browser dialog handler.
package com.facebook.ads.internal;

public class ec {
    /** back or close press; true = consumed */
    public interface c_2 {
        boolean a();
    }
}
