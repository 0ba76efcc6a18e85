// Stand-in for the ad SDK's network response.
package com.facebook.ads.internal;

public class je {
    /** body */
    public String a() {
        return null;
    }
}
