package app.ads.helper;

import android.content.Context;
import android.content.res.Configuration;

import app.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Static helpers for bundled assets and device checks.
 */
public class FeedsAssetLoader {

    /** Reads a bundled asset as UTF-8 text. */
    public static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return StreamUtils.readString(in, Charset.forName("UTF-8"));
        }
    }

    /** True on large and extra-large screens. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
