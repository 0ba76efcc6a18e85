// Stand-in for the YouTube app's intent helper (obfuscated c.d.b.b.e.f.f_2): view intents for YouTube links.
package c.d.b.b.e.f;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class f_2 {
    /** The channel's page. */
    public static Intent a(Context context, String channelId) {
        return a(context, Uri.parse("https://www.youtube.com/channel/" + channelId));
    }

    /** A YouTube link, opened by the YouTube app when it is installed. */
    public static Intent a(Context context, Uri uri) {
        return a(new Intent(Intent.ACTION_VIEW, uri), context);
    }

    /** Adds the calling app's package as the referrer extra. */
    public static Intent a(Intent intent, Context context) {
        return intent.putExtra("app_package", context.getPackageName());
    }
}
