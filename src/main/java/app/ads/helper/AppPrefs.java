package app.ads.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to the app's settings in the default shared preferences. The defaults are the
 * ones the settings screen shows.
 */
public class AppPrefs {

    /**
     * Renaming a key strands the value already saved under the old name.
     */
    public static final String KEY_SYNC_INTERVAL = "sync_interval";
    public static final String KEY_SYNC_POLICY = "sync_policy";
    public static final String KEY_NOTIFICATIONS = "notifications_enabled";
    public static final String KEY_MAX_ARTICLES = "max_articles";
    public static final String KEY_LIST_MODE = "list_mode";
    public static final String KEY_SORT_ASCENDING = "sort_ascending";
    public static final String KEY_YOUTUBE_API_URL = "youtube_api_url";
    public static final String KEY_YOUTUBE_SEARCHING = "is_youtube_searching";
    public static final String KEY_YOUTUBE_SEARCH_TOKEN = "youtube_search_token";
    /**
     * These two are prefixes with the type id appended, so type 7 uses "youtube_type_token_7" and
     * "is_youtube_type_loading_7".
     */
    public static final String KEY_YOUTUBE_TYPE_TOKEN = "youtube_type_token_";
    public static final String KEY_YOUTUBE_TYPE_LOADING = "is_youtube_type_loading_";

    /**
     * The preferences hold the listener only weakly, so the caller must keep its own reference or
     * the callbacks stop.
     */
    public static void registerPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs(context).registerOnSharedPreferenceChangeListener(listener);
    }

    /** Compact rows with a small thumbnail instead of large cards. */
    public static boolean isCompactMedia(Context context) {
        return prefs(context).getBoolean("compact_media", false);
    }

    /** Data saver: thumbnails that fail to load show the placeholder. */
    public static boolean isSaverModeEnabled(Context context) {
        return prefs(context).getBoolean("data_saver", false);
    }

    public static void setSearchActive(Context context, boolean active) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        prefs(context).edit().putBoolean("is_search", active).apply();
    }

    public static void saveSearchQuery(Context context, String query) {
        prefs(context).edit().putString("search_query", query).apply();
    }

    public static void setCategoryRefreshed(Context context, int categoryId, boolean refreshed) {
        // One flag per category, with the category id appended to the key.
        prefs(context).edit().putBoolean("is_category_refreshed_" + categoryId, refreshed).apply();
    }

    /** The list position to return to in a category. */
    public static void saveListPosition(Context context, int categoryId, int position) {
        // There is no separator, so category 12 is stored under "current_list_position12".
        prefs(context).edit().putInt("current_list_position" + categoryId, position).apply();
    }

    public static boolean isRatingDisabled(Context context) {
        return prefs(context).getBoolean("is_disable_app_rater", false);
    }

    /** The YouTube terms and privacy were accepted. */
    public static boolean isPolicyAccepted(Context context) {
        return prefs(context).getBoolean("youtube_terms_and_privacy", false);
    }

    public static void setYoutubeTypesUpdated(Context context, boolean updated) {
        prefs(context).edit().putBoolean("is_youtube_types_updated", updated).apply();
    }

    /** Index in pref_youtube_player_modes_entries: "0" the YouTube app, "1" the browser. */
    public static String getPlayerMode(Context context) {
        return prefs(context).getString("youtube_player_mode", "0");
    }

    public static void setPlayerMode(Context context, String mode) {
        prefs(context).edit().putString("youtube_player_mode", mode).apply();
    }

    public static void saveScrolledPosition(Context context, int typeId, int position) {
        prefs(context).edit().putInt("scrolled_position" + typeId, position).apply();
    }

    /**
     * Android caches the default preferences instance per process, so looking it up on every call
     * stays cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Minutes between periodic syncs. */
    public static String getSyncInterval(Context context) {
        // Returned as text, and callers convert it to a number themselves. The default is 60
        // minutes.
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
        // Also text. By default 300 entries are kept.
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

    /** Base URL of the YouTube Data API, ending in "/". */
    public static String getYoutubeApiUrl(Context context) {
        // Request paths are appended to this value, so a saved value needs the trailing slash.
        return prefs(context).getString(KEY_YOUTUBE_API_URL, "https://www.googleapis.com/youtube/");
    }

    /** The next-page token of the current search; "" when there is none. */
    public static String getSearchToken(Context context) {
        return prefs(context).getString(KEY_YOUTUBE_SEARCH_TOKEN, "");
    }

    public static void setSearchToken(Context context, String token) {
        prefs(context).edit().putString(KEY_YOUTUBE_SEARCH_TOKEN, token).apply();
    }

    /** Marks a search (or its next page) as running. */
    public static void setYoutubeSearching(Context context, boolean loading) {
        // The flag is stored in preferences, so it outlives the process until it is set false
        // again.
        prefs(context).edit().putBoolean(KEY_YOUTUBE_SEARCHING, loading).apply();
    }

    public static boolean isYoutubeSearching(Context context) {
        return prefs(context).getBoolean(KEY_YOUTUBE_SEARCHING, false);
    }

    /** The next-page token of a playlist or channel tab; "" when there is none. */
    public static String getTypeSyncToken(Context context, int typeId) {
        return prefs(context).getString(KEY_YOUTUBE_TYPE_TOKEN + typeId, "");
    }

    public static void saveTypeSyncToken(Context context, int typeId, String token) {
        prefs(context).edit().putString(KEY_YOUTUBE_TYPE_TOKEN + typeId, token).apply();
    }

    public static boolean isTypeLoading(Context context, int typeId) {
        return prefs(context).getBoolean(KEY_YOUTUBE_TYPE_LOADING + typeId, false);
    }

    public static void setTypeLoading(Context context, int typeId, boolean loading) {
        // Each type has its own flag, so one type's loading state never touches another's.
        prefs(context).edit().putBoolean(KEY_YOUTUBE_TYPE_LOADING + typeId, loading).apply();
    }
}
