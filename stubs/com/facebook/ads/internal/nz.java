// Stand-in for the ad SDK's web view client events holder.
package com.facebook.ads.internal;

public class nz {
    public interface a_2 {
        /** page started */
        void a(String url);

        void a(int progress);

        /** page finished */
        void b(String url);

        /** title */
        void c(String title);
    }
}
