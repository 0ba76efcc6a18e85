/*
 * Parses a JSON config and sets up network clients and ad placements. The config's "defaults"
 * array holds, in its first object, a "category_feeds" list and a "youtube" list, and each parse
 * method walks that same path from the root. createHttpClient derives a new client per call from
 * the shared client in HttpClientHolder. shouldShowInterstitial is the time gate that both
 * showInterstitialAd and the load path through loadInterstitialAd and loadInterstitialWithCapping
 * consult.
 */
package app.db.setup;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import c.d.b.b.a.h_2;

import com.facebook.ads.InterstitialAd;
import com.punchtanzania.android.app.R;

import app.feed.model.Category;
import app.ads.helper.ActivityAdListener;
import app.ads.helper.VisibleOnLoadListener;
import app.ads.helper.ScreenOnAdListener;
import app.ads.helper.FeedsAssetLoader;
import app.ads.helper.HttpClientHolder;
import app.feed.model.PostInfo;
import app.feed.model.VideoType;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {

    public static String defaultBannerId;

    /**
     * Returns one Category per category_feeds entry, in array order, setting only its name; an
     * empty array gives an empty list. These positions match the 1-based ids that
     * parseCategoryFeeds stores.
     */
    public static List<Category> parseCategories(String json) throws JSONException {
        List<Category> list = new ArrayList<>();
        JSONArray jArray = new JSONObject(json)
                .getJSONArray("defaults")
                .getJSONObject(0)
                .getJSONArray("category_feeds");

        for (int i = 0; i < jArray.length(); i++) {
            Category category = new Category();
            category.name = jArray.getJSONObject(i).getString("category");
            list.add(category);
        }
        return list;
    }

    /**
     * Flattens each category's "feeds" array into one list. Each PostInfo records its category's
     * 1-based position as its category id, so feeds of the second category get category id 2.
     */
    public static List<PostInfo> parseCategoryFeeds(String json) throws JSONException {
        List<PostInfo> feeds = new ArrayList<>();
        JSONArray categories = new JSONObject(json)
                .getJSONArray("defaults")
                .getJSONObject(0)
                .getJSONArray("category_feeds");
        // j is the 1-based position of the category
        for (int i = 0, j = 1, x = categories.length(); i < x; i++, j++) {
            // Every category needs a "feeds" array and every feed needs name, url and web strings,
            // or the call throws JSONException and no partial list is returned.
            JSONArray jFeeds = categories.getJSONObject(i).getJSONArray("feeds");
            for (int f = 0; f < jFeeds.length(); f++) {
                PostInfo feed = new PostInfo();
                JSONObject jObj = jFeeds.getJSONObject(f);
                feed.categoryId = j;
                feed.title = jObj.getString("name");
                feed.feedUrl = jObj.getString("url");
                feed.siteUrl = jObj.getString("web");
                feeds.add(feed);
            }
        }
        return feeds;
    }

    /**
     * Builds one VideoType per youtube entry from its id and name, with the type taken from the id
     * prefix: "PLabc" gives 0 and "abc" gives 1.
     */
    public static List<VideoType> parseYoutubePlaylists(String json) throws JSONException {
        List<VideoType> list = new ArrayList<>();
        JSONArray jArray = new JSONObject(json)
                .getJSONArray("defaults")
                .getJSONObject(0)
                .getJSONArray("youtube");

        for (int i = 0; i < jArray.length(); i++) {
            JSONObject jObj = jArray.getJSONObject(i);
            String id = jObj.getString("id");
            String name = jObj.getString("name");

            int type = id.startsWith("PL") ? 0 : 1; // 0 for ids with the "PL" prefix, 1 otherwise
            list.add(new VideoType(id, name, type, 0));
        }
        return list;
    }

    /**
     * Timeouts are in seconds. The shared client is left as is because newBuilder starts from a
     * copy of its settings. A cookie jar is added only when the caller asks for one and the
     * is_accept_cookies flag allows it.
     */
    public static OkHttpClient createHttpClient(boolean enableCookie, long timeoutConnect, long timeoutRead) {
        HttpClientHolder clientHolder = HttpClientHolder.getInstance();
        OkHttpClient client = clientHolder.client;
        boolean isAcceptCookies;
        try {
            // A failed flag lookup counts as accepting cookies.
            isAcceptCookies = c.d.d.h.a_2.a().a("is_accept_cookies");
        } catch (Exception e) {
            e.printStackTrace();
            isAcceptCookies = true;
        }
        if (isAcceptCookies && enableCookie) {
            // Each call gets its own CookieManager, so clients from separate calls keep separate
            // cookie stores.
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            return client.newBuilder()
                    .connectTimeout(timeoutConnect, TimeUnit.SECONDS)
                    .readTimeout(timeoutRead, TimeUnit.SECONDS)
                    .cookieJar(new JavaNetCookieJar(cookieManager))
                    .build();
        } else {
            return client.newBuilder()
                    .connectTimeout(timeoutConnect, TimeUnit.SECONDS)
                    .readTimeout(timeoutRead, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Returns true when no time is stored (0) or when at least the cap in minutes has passed since
     * it. For example, 1,500,000 ms ago gives 25 minutes, which passes the default 20-minute cap,
     * while 900,000 ms ago gives 15, which fails. Any unexpected exception yields false.
     */
    public static boolean shouldShowInterstitial(Context context) {
        boolean result = false;
        try {
            long lastTime = 0L;
            try {
                lastTime = PreferenceManager
                        .getDefaultSharedPreferences(context)
                        .getLong("interstitial_ad_last_shown", 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long diff = System.currentTimeMillis() - lastTime;
            // minutes since the last interstitial
            int mins = (int) (Math.abs(diff) / (60 * 1000));

            int flightConfigMinutes = 20;
            try {
                flightConfigMinutes = (int) c.d.d.h.a_2
                        .a()
                        .b("interstitial_frequency_capping");
                // Configured values below 10 become 20, not 10: a value of 5 gives a 20-minute
                // cap, while 10 is kept as is.
                if (flightConfigMinutes < 10) {
                    flightConfigMinutes = 20;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = (mins >= flightConfigMinutes || lastTime == 0L);

        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Adds a hidden, full-width placeholder to the activity's bannerLayoutBottom layout, puts the
     * ad view inside it and sends a request. The listener is given the placeholder. If the
     * activity lacks that layout, addView throws on null.
     */
    public static void loadBottomBanner(Activity activity, c.d.b.b.a.e_2 adView) {
        FrameLayout placeHolderLayout = new FrameLayout(activity);
        placeHolderLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        placeHolderLayout.setVisibility(View.GONE);

        RelativeLayout layout = activity.findViewById(R.id.bannerLayoutBottom);
        layout.addView(placeHolderLayout);
        VisibleOnLoadListener adListener = new VisibleOnLoadListener(placeHolderLayout);

        String adUnitId = "YOUR_ADMOB_BANNER_ID";
        try {
            String id = c.d.d.h.a_2.a().c("admob_banner_id");
            // The emptiness test trims the id but the untrimmed id is kept. A null id throws on
            // trim and is caught, which leaves the default literal.
            adUnitId = !TextUtils.isEmpty(id.trim()) ? id : "YOUR_ADMOB_BANNER_ID";
        } catch (Exception e) {
            e.printStackTrace();
        }
        adView.setAdUnitId(adUnitId);
        c.d.b.b.a.d_2 size = FeedsAssetLoader.isTablet(activity) ? c.d.b.b.a.d_2.a : c.d.b.b.a.d_2.g;
        adView.setAdSize(size);

        adView.setAdListener(adListener);
        placeHolderLayout.addView(adView);
        c.d.b.b.a.c_2 adRequest = new c.d.b.b.a.c_2.a_2().a();
        adView.a(adRequest);
    }

    /**
     * Works like loadBottomBanner, but centres the placeholder in bannerLayoutCenter, found in the
     * given view. It uses ScreenOnAdListener and sets the literal unit id without a config lookup.
     */
    public static void loadCenterBanner(Activity activity, View view, c.d.b.b.a.e_2 adView) {
        FrameLayout placeHolderLayout = new FrameLayout(activity);
        placeHolderLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        placeHolderLayout.setVisibility(View.GONE);

        RelativeLayout layout = view.findViewById(R.id.bannerLayoutCenter);
        layout.addView(placeHolderLayout);
        ScreenOnAdListener adListener = new ScreenOnAdListener(placeHolderLayout);

        adView.setAdUnitId("YOUR_ADMOB_BANNER_ID");
        c.d.b.b.a.d_2 size;
        boolean isPortrait = true;
        try {
            // If the resource is missing, portrait is assumed. Portrait or tablet selects size e,
            // and only a non-tablet in landscape gets size a.
            isPortrait = activity.getResources().getBoolean(R.bool.is_portrait);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isPortrait || FeedsAssetLoader.isTablet(activity)) {
            size = c.d.b.b.a.d_2.e;
        } else {
            size = c.d.b.b.a.d_2.a;
        }
        adView.setAdSize(size);

        adView.setAdListener(adListener);
        placeHolderLayout.addView(adView);
        c.d.b.b.a.c_2 adRequest = new c.d.b.b.a.c_2.a_2()
                .a();
        adView.a(adRequest);
    }

    /**
     * Does nothing unless the time gate passes and the ad exists and is not invalidated.
     */
    public static void showInterstitialAd(Context context, InterstitialAd interstitialAd) {
        if (shouldShowInterstitial(context)) {
            if (interstitialAd != null && !interstitialAd.isAdInvalidated()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Applies the same trim-and-fallback rule as loadBottomBanner. The id and the listener are set
     * before the load request goes through the capping check.
     */
    public static void loadInterstitialAd(Activity activity, h_2 interstitialAd) {
        String adUnitId = "YOUR_ADMOB_INTERSTITIAL_ID";
        try {
            String id = c.d.d.h.a_2.a().c("admob_interstitial_id");
            adUnitId = !TextUtils.isEmpty(id.trim()) ? id : "YOUR_ADMOB_INTERSTITIAL_ID";
        } catch (Exception e) {
            e.printStackTrace();
        }
        interstitialAd.a(adUnitId);
        interstitialAd.a(new ActivityAdListener(activity, interstitialAd));
        loadInterstitialWithCapping(activity, interstitialAd);
    }

    /**
     * Loads only a non-null ad for which both a.c() and a() return false. With capping on, which
     * is the default and also the result of a failed lookup, shouldShowInterstitial must pass as
     * well. Exceptions are swallowed silently.
     */
    public static void loadInterstitialWithCapping(Context context, h_2 interstitialAd) {
        boolean useFrequencyCapping = true;
        try {
            useFrequencyCapping = c.d.d.h.a_2
                    .a()
                    .a("is_use_in_app_frequency_capping");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (useFrequencyCapping) {
                if (shouldShowInterstitial(context) &&
                        interstitialAd != null &&
                        !interstitialAd.a.c() &&
                        !interstitialAd.a()
                ) {
                    c.d.b.b.a.c_2 adRequest = new c.d.b.b.a.c_2.a_2().a();
                    interstitialAd.a.a(adRequest.a);
                }
            } else {
                if (interstitialAd != null &&
                        !interstitialAd.a.c() &&
                        !interstitialAd.a()
                ) {
                    c.d.b.b.a.c_2 adRequest = new c.d.b.b.a.c_2.a_2().a();
                    interstitialAd.a.a(adRequest.a);
                }
            }
        } catch (Exception e) {
        }
    }
}
