// Stand-in for the ad SDK's ad placement definition.
package com.facebook.ads.internal;

public class ih {
    public a_2 a;
    /** creative result */
    public String c;

    public void a(Object environment) throws ic {
    }

    public enum a_2 { ID, CREATIVE }
}
