// Stand-in for the job library's argument checks and the ad SDK's view helpers (one obfuscated name, b.B.P).
package b.B;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.internal.ep;
import com.facebook.ads.internal.gg;
import com.facebook.ads.internal.ib;

public final class P {
    /** Returns value when it lies in [min, max], else throws IllegalArgumentException naming it. */
    public static long a(long value, long min, long max, String name) {
        if (value < min || value > max) {
            throw new IllegalArgumentException(String.format("%s is out of range of [%d, %d] (too %s)", name, min, max, value < min ? "low" : "high"));
        }
        return value;
    }

    /** Whether ad responses are sampled for logging: never. */
    public static boolean a(Context context) {
        return false;
    }

    /** createAdView: the native template of the type, filled from the ad. */
    public static View a(Context context, NativeAd ad, NativeAdView.Type type, NativeAdViewAttributes attributes) {
        return new ep().a(context, ad, type, attributes);
    }

    /** checkNotNull */
    public static void a(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }

    /** the native view factory provider */
    public static gg b_5() {
        return new gg();
    }

    /** checkDependencies: none is missing. */
    public static ib a(Context context, Integer[] dependencies) {
        return null;
    }
}
