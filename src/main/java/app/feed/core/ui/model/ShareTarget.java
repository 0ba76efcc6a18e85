/*
 * Fixed set of share destinations, each with an app package name, a label string, an icon and a
 * brand color. The declaration order is the order the grid shows them in.
 */
package app.feed.core.ui.model;

import com.punchtanzania.android.app.R;

/**
 * The apps a share dialog offers, in grid order; ANDROID opens the system chooser.
 */
public enum ShareTarget {
    FACEBOOK("com.facebook.katana", R.string.share_facebook, R.drawable.share_facebook, 0xFF3B5998),
    TWITTER("com.twitter.android", R.string.share_twitter, R.drawable.share_twitter, 0xFF1DA1F2),
    WHATSAPP("com.whatsapp", R.string.share_whatsapp, R.drawable.share_whatsapp, 0xFF25D366),
    TELEGRAM("org.telegram.messenger", R.string.share_telegram, R.drawable.share_telegram, 0xFF0088CC),
    ANDROID("", R.string.share_more, R.drawable.share_more, 0xFF607D8B);

    /**
     * ANDROID names no app package.
     */
    public final String packageName;
    public final int labelRes;
    public final int iconResId;
    /**
     * An ARGB color whose 0xFF alpha byte makes it fully opaque.
     */
    public final int color;

    ShareTarget(String packageName, int labelRes, int iconResId, int color) {
        this.packageName = packageName;
        this.labelRes = labelRes;
        this.iconResId = iconResId;
        this.color = color;
    }
}
