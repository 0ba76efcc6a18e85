package app.ads.helper;

import app.core.RemoteConfigHelper;

import okhttp3.OkHttpClient;

/**
 * Holds the one base OkHttp client that every other client is derived from, so they share its
 * connection pool and dispatcher.
 */
public class HttpClientHolder {
    private static HttpClientHolder instance;

    public final OkHttpClient client;

    private HttpClientHolder() {
        client = new OkHttpClient();
        // remote config can cap how many requests run at once
        if (RemoteConfigHelper.isLimitOkHttpRequests()) {
            // The cap is read once, when the holder is first built, so later config changes apply
            // only after the process restarts. OkHttp rejects values below 1.
            client.dispatcher().setMaxRequests(RemoteConfigHelper.getOkHttpMaxRequests());
        }
    }

    /**
     * Synchronized so that concurrent first calls still build a single client.
     */
    public static synchronized HttpClientHolder getInstance() {
        if (instance == null) {
            instance = new HttpClientHolder();
        }
        return instance;
    }
}
