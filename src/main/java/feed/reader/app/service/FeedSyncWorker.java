/*
 * Refreshes feeds or runs a search by firing one asynchronous request per chosen feed and blocking
 * until all have answered. doWork sizes the shared latch to the feed count, and both handlers
 * count it down in a finally block. Each request therefore has to end in exactly one handler call,
 * or the wait runs to its two-minute limit. Both handlers also use the shared saver, so doWork
 * must set it before any request is queued.
 */
package feed.reader.app.service;

import android.net.Uri;
import android.text.TextUtils;

import app.core.RemoteConfigHelper;
import app.db.setup.AppConfig;
import app.db.setup.FeedRepository;
import app.feed.model.Entry;
import app.feed.model.PostInfo;
import app.feed.parse.FeedParser;
import app.feed.parse.FeedParser2;

import b.F.Worker;
import b.F.e_2;

import feed.reader.app.MyApplication;
import feed.sync.FeedFetchCallback;
import feed.sync.PeriodicSyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * On-demand sync: refreshes one category's feeds ("id") or all of them ("is_refresh_all"), or
 * searches the feeds for "search_query" ("is_search"). The requests run asynchronously; the
 * work finishes when every feed has answered.
 */
public class FeedSyncWorker extends Worker {

    /**
     * Counts feeds that have not answered yet; one count per feed chosen in doWork.
     */
    private CountDownLatch pending;
    private PeriodicSyncTask saver;

    @Override
    public Result doWork() {
        e_2 input = getInputData();
        boolean refreshAll = input.getBoolean("is_refresh_all", false);
        boolean isSearch = input.getBoolean("is_search", false);
        int categoryId = input.getInt("id", 0);
        String query = input.getString("search_query");

        FeedRepository repository = ((MyApplication) getApplicationContext()).getFeedRepository();
        // saving shares the periodic job's rules
        saver = new PeriodicSyncTask();
        saver.appContext = getApplicationContext();

        List<PostInfo> feeds = new ArrayList<>();
        for (PostInfo feed : repository.getFeeds()) {
            // With refresh-all or search every feed is taken; otherwise only feeds of categoryId,
            // which is 0 when "id" is absent.
            if (refreshAll || isSearch || feed.categoryId == categoryId) feeds.add(feed);
        }
        OkHttpClient client = AppConfig.createHttpClient(true, 15, 20);
        // Created before any request is enqueued, so an early answer always has a latch to count
        // down; with no feeds the count is zero and await returns at once.
        pending = new CountDownLatch(feeds.size());
        for (PostInfo feed : feeds) {
            // Characters in the allowed set are left as they are, so an already-formed URL keeps
            // its scheme, path, query and percent escapes; others, such as spaces, become percent
            // escapes.
            String url = Uri.encode(feed.feedUrl, "@=&*+-_.,:!?()/~'%");
            if (isSearch && !TextUtils.isEmpty(query)) {
                url += (url.contains("?") ? "&" : "?") + (RemoteConfigHelper.isGoogleJson() ? "q=" : "s=") + Uri.encode(query);
            }
            try {
                client.newCall(new Request.Builder().url(url).build())
                        .enqueue(new FeedFetchCallback(this, url, repository, feed.id));
            } catch (IllegalArgumentException e) {
                // Request.Builder.url rejects a malformed URL with IllegalArgumentException; that
                // feed goes straight to the jsoup fallback and still counts down once.
                handleFetchFailure(repository, feed.id, url, isSearch, true);
            }
        }
        try {
            // The result of await is not checked: after two minutes the work returns SUCCESS even
            // if some feeds are still pending.
            pending.await(2, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            // Interruption is the only case that reports failure.
            return Result.FAILURE;
        }
        return Result.SUCCESS;
    }

    /** A request failed: with fallback set, the feed is fetched once more with jsoup. */
    public void handleFetchFailure(FeedRepository repository, int sourceId, String url, boolean isSearch, boolean fallback) {
        try {
            // The fallback fetch is skipped when the worker has been stopped or the caller passes
            // false.
            if (fallback && !isStopped()) {
                saver.fetchFeedDocument(repository, url, sourceId);
            }
        } finally {
            // Runs even if the fallback throws, so the waiting doWork is always released for this
            // feed.
            pending.countDown();
        }
    }

    /** Parses a feed's answer as the remote config says and saves its entries; closes the response. */
    public void handleFetchResponse(Response response, FeedRepository repository, int sourceId, boolean isSearch) {
        try {
            // An unsuccessful answer or a stopped worker stores nothing, but the finally block
            // still closes the response and counts down.
            if (response.isSuccessful() && !isStopped()) {
                List<Entry> entries;
                if (RemoteConfigHelper.isGoogleJson()) {
                    entries = new FeedParser().parseItems(sourceId, new JSONObject(response.body().string()));
                } else if (RemoteConfigHelper.isJson()) {
                    entries = new FeedParser().parseStream(sourceId, response.body().byteStream());
                } else {
                    entries = new FeedParser2().parseStream(sourceId, response.body().byteStream());
                }
                saver.saveArticles(repository, entries);
            }
        } catch (Exception e) {
            // Parse and save errors are only logged; the feed still counts as answered.
            e.printStackTrace();
        } finally {
            response.close();
            pending.countDown();
        }
    }
}
