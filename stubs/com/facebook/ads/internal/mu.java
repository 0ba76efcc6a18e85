// Stand-in for the ad SDK's base ad view.
package com.facebook.ads.internal;

public class mu {
    /** the host, an hi */
    public Object a;
    public Token c;

    public interface a_2 {
    }

    public static class Token {
        public String f;
    }
}
