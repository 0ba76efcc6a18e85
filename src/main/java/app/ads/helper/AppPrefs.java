package app.ads.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to the app's settings in the default shared preferences. The defaults are the
 * ones the settings screen shows.
 */
public class AppPrefs {

    public static final String KEY_SYNC_INTERVAL = "sync_interval";
    public static final String KEY_SYNC_POLICY = "sync_policy";
    public static final String KEY_NOTIFICATIONS = "notifications_enabled";
    public static final String KEY_MAX_ARTICLES = "max_articles";
    public static final String KEY_LIST_MODE = "list_mode";
    public static final String KEY_SORT_ASCENDING = "sort_ascending";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Minutes between periodic syncs. */
    public static String getSyncInterval(Context context) {
        return prefs(context).getString(KEY_SYNC_INTERVAL, "60");
    }

    /** "ALWAYS", "WIFI_ONLY" or "SYNC_DISABLE". */
    public static String getSyncPolicy(Context context) {
        return prefs(context).getString(KEY_SYNC_POLICY, "ALWAYS");
    }

    public static boolean isNotificationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_NOTIFICATIONS, true);
    }

    /** How many entries are kept after a sync. */
    public static String getMaxArticles(Context context) {
        return prefs(context).getString(KEY_MAX_ARTICLES, "300");
    }

    /** "all_entries", or "unread_or_recent" for unread and recently read entries only. */
    public static String getListMode(Context context) {
        return prefs(context).getString(KEY_LIST_MODE, "all_entries");
    }

    /** Oldest entries first. */
    public static boolean isAscending(Context context) {
        return prefs(context).getBoolean(KEY_SORT_ASCENDING, false);
    }
}
