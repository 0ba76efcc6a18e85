/*
 * Reads app settings and ad placement ids from a shared remote config instance obtained through
 * a_2.a(), and pushes a few of them into the local feed database. fetchAndApply() loads in-app
 * defaults and starts a fetch. On success it swaps in the fetched values and rewrites the stored
 * PostInfo row with id 1. Each getter reads one key when called and returns a fixed default
 * instead of throwing when the read fails.
 */
package app.core;

import android.text.TextUtils;

import app.db.setup.FeedRepository;
import app.entry.dao.FeedItemDao;
import app.feed.model.PostInfo;

import c.d.b.b.j.g.eb;
import c.d.b.b.n.c_2;
import c.d.d.h.a_2;
import c.d.d.h.f_2;

import com.punchtanzania.android.app.R;

import h.a.b_2;

import java.util.concurrent.Executor;

public class RemoteConfigHelper {

    /**
     * The fetch runs asynchronously: the method returns once the request is started, and the
     * database update happens later on a pool thread. Any exception during setup is printed, and
     * the method returns without fetching.
     */
    public static void fetchAndApply(FeedRepository repository) {
        try {
            a_2 mFirebaseRemoteConfig = a_2.a();

            // Set the on-the-fly in-app settings
            mFirebaseRemoteConfig.i.a(false);

            // Set default Remote Config parameter values. An app uses the in-app default values, and
            // when you need to adjust those defaults, you set an updated value for only the values you
            // want to change in the Firebase console.
            mFirebaseRemoteConfig.a(R.xml.remote_config_defaults);

            // cache expiration in seconds
            long cacheExpiration = 1800; // 30 minutes in seconds.

            // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
            // retrieve values from the service.
            if (mFirebaseRemoteConfig.i.a().a.a) {
                cacheExpiration = 0;
            }

            // Each call builds a new AppExecutors, so it also creates its own single-thread
            // executor and three-thread pool; only the pool is used, to run the completion
            // callback.
            final Executor remoteConfigUpdateExecutor = new AppExecutors().parallelExecutor;
            mFirebaseRemoteConfig.a(cacheExpiration)
                    .a(remoteConfigUpdateExecutor, (c_2<Void>) task -> {
                        // When task.d() is false the callback does nothing, so both the active
                        // values and the stored feed row stay as they were.
                        if (task.d()) {
                            // Activate the fetched values if they differ from the active ones
                            eb remoteConfig = mFirebaseRemoteConfig.d.b();
                            if (remoteConfig != null) {
                                eb cachedRemoteConfig = mFirebaseRemoteConfig.e.b();
                                // The snapshots differ when e holds none yet or when their d
                                // fields are unequal; for example, the first successful fetch with
                                // an empty e is always written, while a fetch identical to what e
                                // holds is skipped.
                                boolean cachedAndActiveConfigsDiffer = cachedRemoteConfig == null || !remoteConfig.d.equals(cachedRemoteConfig.d);
                                if (cachedAndActiveConfigsDiffer) {
                                    mFirebaseRemoteConfig.e.a(remoteConfig)
                                            .a(mFirebaseRemoteConfig.c_4,
                                                    new f_2(mFirebaseRemoteConfig));
                                }
                            }

                            // Save app_name, feed_url and site_url to db:
                            try{
                                // Only the row with id 1 is read; if it is missing, no settings
                                // are saved.
                                PostInfo config = repository.database.feedItemDao().getPostInfo(1);
                                if (config != null) {
                                    // A new PostInfo is built from the row's five fields and
                                    // edited, rather than editing the object the DAO returned.
                                    config = new PostInfo(config.id,
                                            config.categoryId, config.title,
                                            config.feedUrl, config.siteUrl);

                                    String app_name = mFirebaseRemoteConfig.c("app_name");
                                    String feed_url = mFirebaseRemoteConfig.c("feed_url");
                                    String site_url = mFirebaseRemoteConfig.c("site_url");

                                    // Empty or null remote values keep the stored field, and
                                    // non-empty ones replace it; updateFeed() runs even when none
                                    // of the three fields changed.
                                    if (!TextUtils.isEmpty(app_name)) {
                                        if (!config.title.equals(app_name)) config.title = app_name;
                                    }
                                    if (!TextUtils.isEmpty(feed_url)) {
                                        if (!config.feedUrl.equals(feed_url)) config.feedUrl = feed_url;
                                    }
                                    if (!TextUtils.isEmpty(site_url)) {
                                        if (!config.siteUrl.equals(site_url)) config.siteUrl = site_url;
                                    }
                                    repository.updateFeed(config);
                                }
                            }catch (Exception e) { e.printStackTrace(); }
                        }
                    });

        }catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Defaults to true when the read fails, unlike isGoogleJson, isUseHttps, isUseAndroidJob and
     * isShowSingleEntryDetailLayout, which default to false.
     */
    public static boolean isJson() {
        boolean value = true;
        try {
            value = a_2.a().a("is_json");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static boolean isGoogleJson() {
        boolean value = false;
        try {
            value = a_2.a().a("is_google_json");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    /**
     * String getters like this one return an empty string when the read throws. A blank remote
     * value is returned as it is, unlike the ad id and API version getters, which replace blanks.
     */
    public static String getAppName() {
        String value = "";
        try {
            value = a_2.a().c("app_name");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static String getAppStoreUrlGoogle() {
        String value = "";
        try {
            value = a_2.a().c("app_store_url_google");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static String getClientEmail() {
        String value = "";
        try {
            value = a_2.a().c("client_email");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static String getInstagramUrl() {
        String value = "";
        try {
            value = a_2.a().c("instagram_url");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static String getTwitterUrl() {
        String value = "";
        try {
            value = a_2.a().c("twitter_url");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static String getGooglePlusUrl() {
        String value = "";
        try {
            value = a_2.a().c("google_plus_url");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static String getYoutubeUrl() {
        String value = "";
        try {
            value = a_2.a().c("youtube_url");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static String getSiteUrl() {
        String value = "";
        try {
            value = a_2.a().c("site_url");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static boolean isUseHttps() {
        boolean is_use_https = false;
        try {
            is_use_https = a_2.a().a("is_use_https");
        }catch (Exception e) { e.printStackTrace(); }
        return is_use_https;
    }

    public static boolean isUseAndroidJob() {
        boolean is_use_android_job = false;
        try {
            is_use_android_job = a_2.a().a("is_use_android_job");
        }catch (Exception e) { e.printStackTrace(); }
        return is_use_android_job;
    }

    /**
     * Defaults to true, so request limiting stays on when the read fails.
     */
    public static boolean isLimitOkHttpRequests() {
        boolean value = true;
        try {
            value = a_2.a().a("is_limit_okhttp_requests");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    /**
     * The numeric value is cast to int and raised to at least 3; for example, a remote 1 or 0
     * gives 3 and a remote 5 gives 5. A failed read also yields 3.
     */
    public static int getOkHttpMaxRequests() {
        int okhttp_max_requests = 3;
        try {
            okhttp_max_requests = (int) a_2.a().b("okhttp_max_requests");
            if (okhttp_max_requests < 3) okhttp_max_requests = 3;
        }catch (Exception e) { e.printStackTrace(); }
        return okhttp_max_requests;
    }


    public static boolean isShowNativeAdsEntryList() {
        // Native ads in the entry list default to shown when the key cannot be read.
        boolean show_native_ads_entry_list = true;
        try {
            show_native_ads_entry_list = a_2.a().a(
                    "show_native_ads_entry_list");
        }catch (Exception e) { e.printStackTrace(); }
        return show_native_ads_entry_list;
    }

    public static String getMopubNativeEntryList() {
        // Blank or whitespace-only values and any exception all fall back to the placeholder, so
        // callers never get an empty id.
        String value = "YOUR_MOPUB_AD_UNIT_ID";
        try {
            value = a_2.a().c("mopub_native_entry_list");
            if (TextUtils.isEmpty(value.trim())) value = "YOUR_MOPUB_AD_UNIT_ID";
        }catch (Exception e) {
            e.printStackTrace();
            value = "YOUR_MOPUB_AD_UNIT_ID";
        }
        return value;
    }

    public static String getFacebookBannerYoutube() {
        String value = "YOUR_FACEBOOK_PLACEMENT_ID";
        try {
            value = a_2.a().c("facebook_banner_youtube");
            if (TextUtils.isEmpty(value.trim())) value = "YOUR_FACEBOOK_PLACEMENT_ID";
        }catch (Exception e) {
            // Unlike the other getters, a failure here is logged through b_2.c.b with the
            // exception message instead of a stack trace.
            b_2.c.b("getFacebookBannerYoutube() error= %s", new Object[]{e.getMessage()});
            value = "YOUR_FACEBOOK_PLACEMENT_ID";
        }
        return value;
    }

    public static boolean isShowSingleEntryDetailLayout() {
        boolean value = false;
        try {
            value = a_2.a().a("show_single_entry_detail_layout");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

    public static String getYoutubeDataApiVersion() {
        // Falls back to v3 when the value is blank or the read fails, the same pattern the ad id
        // getters use.
        String value = "v3";
        try {
            value = a_2.a().c("youtube_data_api_version");
            if (TextUtils.isEmpty(value.trim())) value = "v3";
        }catch (Exception e) {
            e.printStackTrace();
            value = "v3";
        }
        return value;
    }

    /**
     * As with getAppName(), a blank value or a failed read yields an empty string rather than a
     * placeholder, so callers must handle the empty case.
     */
    public static String getAndroidDeveloperApiKey() {
        String value = "";
        try {
            value = a_2.a().c("android_developer_api_key");
        }catch (Exception e) { e.printStackTrace(); }
        return value;
    }

}
