// Stand-in for the ad SDK's full-screen ad activity: its lifecycle forwarders do nothing.
package com.facebook.ads;

import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The ad SDK's AudienceNetworkActivity extends Activity, but this stub extends nothing.
 */
public class AudienceNetworkActivity {
    public static void a(AudienceNetworkActivity activity) {
    }

    public static void a(AudienceNetworkActivity activity, Bundle state) {
    }

    public static void b(AudienceNetworkActivity activity) {
    }

    public static void b(AudienceNetworkActivity activity, Bundle state) {
    }

    public static void c(AudienceNetworkActivity activity) {
    }

    public static void d(AudienceNetworkActivity activity) {
    }

    public static void e(AudienceNetworkActivity activity) {
    }

    public static void f(AudienceNetworkActivity activity) {
    }

    public static void a(AudienceNetworkActivity activity, Configuration configuration) {
    }
}
