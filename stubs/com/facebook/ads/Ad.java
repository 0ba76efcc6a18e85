// Stand-in for the ad SDK's Ad interface.
package com.facebook.ads;

public interface Ad {
    /** load */
    void a();

    void destroy();

    /** load from a bid */
    void a(String bid);
}
