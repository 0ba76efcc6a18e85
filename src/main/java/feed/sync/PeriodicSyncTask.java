/*
 * Background feed sync. schedulePeriodicSync registers a periodic job under "TAG_PERIODIC_JOB",
 * which SyncJobFactory turns into this class. a() runs the job: it fetches every stored feed with
 * OkHttp, falls back to a jsoup fetch when that throws, and saves the entries through
 * saveArticles. saveArticles splits entries into inserts and updates, trims the table and
 * re-applies read and bookmark flags. Finally a() shows a notification for the newly inserted
 * entries. appContext is set in a() and read by saveArticles, so a() must run before any fetch or
 * save.
 */
package feed.sync;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import b.B.P;

import c.b.a.a.c_2;
import c.b.a.a.k;
import c.b.a.a.p;

import app.core.RemoteConfigHelper;
import app.db.setup.AppConfig;
import app.db.setup.FeedRepository;
import app.entry.dao.EntryDao;
import app.entry.dao.EntryDaoImpl;
import app.feed.model.Entry;
import app.feed.model.PostInfo;
import app.feed.parse.FeedParser;
import app.feed.parse.FeedParser2;
import app.ads.helper.AppPrefs;
import app.ads.helper.ArticleNotifier;

import feed.reader.app.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;

public class PeriodicSyncTask extends c_2 {

    /**
     * Null until a() runs; saveArticles reads it for the maximum-articles preference.
     */
    public Context appContext;

    public static void schedulePeriodicSync(Context context) {
        try {
            // The preference holds minutes as a string. A value that does not parse throws, is
            // caught below, and no job is scheduled.
            long syncInterval = Long.parseLong(AppPrefs.getSyncInterval(context));
            // WIFI_ONLY requires an unmetered network; any other policy only needs a connection.
            boolean wifiOnly = AppPrefs.getSyncPolicy(context).equals("WIFI_ONLY");
            p.b_2 builder = new p.b_2("TAG_PERIODIC_JOB");
            long intervalMs = TimeUnit.MINUTES.toMillis(syncInterval);
            // interval and flex are both checked against their limits and set to the sync interval
            P.a(intervalMs, p.e(), Long.MAX_VALUE, "intervalMs");
            builder.g = intervalMs;
            P.a(intervalMs, p.d(), builder.g, "flexMs");
            builder.h = intervalMs;
            builder.o = wifiOnly ? p.d_2.UNMETERED : p.d_2.CONNECTED;
            builder.i = true;
            builder.q = true;
            builder.a().h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelPeriodicSync() {
        try {
            // Uses the same tag string as schedulePeriodicSync and SyncJobFactory.
            k.a().a("TAG_PERIODIC_JOB");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public c_2.b_2 a(@NonNull c_2.a_2 params) {
        try {
            appContext = a().getApplicationContext();

            // Check if auto-sync is disabled
            if (AppPrefs.getSyncPolicy(appContext).equals("SYNC_DISABLE")) {
                // With sync disabled, the run reports FAILURE, as it does when no feeds are
                // stored.
                return c_2.b_2.FAILURE;
            }

            OkHttpClient client = AppConfig.createHttpClient(true, 15, 20);
            FeedRepository database = ((MyApplication) appContext).getFeedRepository();
            List<PostInfo> postInfoList = database.getFeeds();
            if (postInfoList.isEmpty()) return c_2.b_2.FAILURE;

            List<Long> notificationIds = new ArrayList<>();
            for (PostInfo feed : postInfoList) {
                try {
                    String url = Uri.encode(feed.feedUrl, "@=&*+-_.,:!?()/~'%");
                    if (!TextUtils.isEmpty(url)) {
                        // fetchFeed returns null for a non-2xx response. That case is not retried,
                        // because only an exception reaches the jsoup fallback below.
                        List<Long> entryIds = fetchFeed(database, client, url);
                        if (entryIds != null && !entryIds.isEmpty()) {
                            notificationIds.addAll(entryIds);
                        }
                    }
                } catch (Exception e) {
                    // A network error, or an unparseable URL rejected by requireNonNull in
                    // fetchFeed, sends the same feed through fetchFeedDocument. That method never
                    // returns null, so no null check is needed.
                    e.printStackTrace();
                    String url = Uri.encode(feed.feedUrl, "@=&*+-_.,:!?()/~'%");
                    if (!TextUtils.isEmpty(url)) {
                        List<Long> entryIds = fetchFeedDocument(database, url);
                        if (!entryIds.isEmpty()) {
                            notificationIds.addAll(entryIds);
                        }
                    }
                }
            }

            // Show notifications for new articles if any and notifications are enabled
            if (!notificationIds.isEmpty()) {
                // Ids from every feed are gathered first, so one notification call covers all new
                // entries of the run.
                EntryDao entryDao = database.database.entryDao();
                List<Entry> newEntries = ((EntryDaoImpl) entryDao).getEntriesByIds(notificationIds);
                if (!newEntries.isEmpty() && AppPrefs.isNotificationEnabled(appContext)) {
                    ArticleNotifier notifier = new ArticleNotifier(appContext);
                    notifier.notifyNewArticles(newEntries);
                }
            }

            // Reports SUCCESS even if every feed failed, because per-feed errors are caught inside
            // the loop.
            return c_2.b_2.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            return c_2.b_2.FAILURE;
        }
    }

    public final List<Long> fetchFeed(FeedRepository database, OkHttpClient client, String url) throws IOException {
        List<Long> entryIds = new ArrayList<>();
        // HttpUrl.parse returns null for a malformed URL; requireNonNull turns that into an
        // exception that a() catches.
        Request request = new Request.Builder().url(Objects.requireNonNull(HttpUrl.parse(url))).build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            try {
                List<Entry> entries;
                // The remote setting chooses between the two parsers. Either way the entries are
                // filed under feed id 1, whatever feed was fetched.
                if (RemoteConfigHelper.isJson()) {
                    FeedParser parser = new FeedParser();
                    entries = parser.parseStream(1, response.body().byteStream());
                } else {
                    FeedParser2 parser = new FeedParser2();
                    entries = parser.parseStream(1, response.body().byteStream());
                }
                // A parse or save failure leaves the list empty, and the finally block still
                // closes the body.
                entryIds = saveArticles(database, entries);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    response.body().byteStream().close();
                    response.body().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return entryIds;
        }
        // Unsuccessful responses are closed here and reported as null, unlike the empty list
        // returned on parse failure.
        response.close();
        return null;
    }

    public final List<Long> fetchFeedDocument(FeedRepository database, String url) {
        return fetchFeedDocument(database, url, 1);
    }

    /** Fetches the feed with jsoup and files its entries under feedId. */
    public final List<Long> fetchFeedDocument(FeedRepository database, String url, int feedId) {
        List<Long> entryIds = new ArrayList<>();
        try {
            // ignoreContentType lets jsoup accept XML or other non-HTML feed responses. The
            // request has a 10-second timeout and sends a desktop browser user agent.
            Document document = HttpConnection.connect(url)
                    .ignoreContentType(true)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                    .timeout((int) TimeUnit.SECONDS.toMillis(10L)).get();
            List<Entry> entries;
            if (RemoteConfigHelper.isJson()) {
                FeedParser parser = new FeedParser();
                entries = parser.parseHtmlPosts(feedId, document);
            } else {
                FeedParser2 parser = new FeedParser2();
                entries = parser.parseDocument(feedId, document);
            }
            entryIds = saveArticles(database, entries);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty on any failure, never null.
        return entryIds;
    }

    /**
     * An item counts as new only when no stored row matches its feed and URL, and none matches its
     * feed, title and dateMillis. A URL match becomes an update that keeps the stored id, feedId,
     * url and read/unread, recent-read and bookmark flags, and takes every other field from the
     * fresh item. The returned ids cover inserted rows only.
     */
    public final List<Long> saveArticles(FeedRepository database, List<Entry> items) {
        List<Long> notificationIds = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            List<Entry> newItems = new ArrayList<>();
            List<Entry> updateItems = new ArrayList<>();
            for (Entry item : items) {
                boolean existsByUrl = false;
                try {
                    // A failing count query counts as "not found", so the item may end up
                    // inserted.
                    int result = database.countEntriesByFeedAndUrl(item.feedId, item.url);
                    existsByUrl = result > 0;
                } catch (Exception w) {
                    w.printStackTrace();
                }
                if (!existsByUrl) {
                    boolean existsByTitleAndDate = false;
                    try {
                        int result = database.countEntriesByFeedTitleDate(item.feedId, item.title, item.dateMillis);
                        existsByTitleAndDate = result > 0;
                    } catch (Exception w) {
                        w.printStackTrace();
                    }
                    if (!existsByTitleAndDate) {
                        newItems.add(item);
                        continue;
                    }
                }
                Entry oldItem = database.getEntryByFeedAndUrl(item.feedId, item.url);
                // matched by title and date only: the stored row stays as it is
                if (oldItem == null) continue;
                updateItems.add(new Entry(oldItem.id, oldItem.feedId, item.title, item.author, item.date, item.dateMillis, oldItem.url, item.thumbUrl, item.content, item.excerpt, oldItem.isUnread, oldItem.isRecentRead,oldItem.isBookmarked));
            }
            if (!newItems.isEmpty()) {
                // When the insert returns no ids, each new entry's id is looked up by URL instead.
                List<Long> entryIds = database.insertEntries(newItems);
                if (entryIds != null && !entryIds.isEmpty()) {
                    notificationIds.addAll(entryIds);
                } else {
                    for (Entry entry : newItems) {
                        try {
                            EntryDao entryDao = database.database.entryDao();
                            long entryId = ((EntryDaoImpl) entryDao).getIdByUrl(entry.url);
                            notificationIds.add(entryId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (!updateItems.isEmpty())database.updateEntries(updateItems);
            // This parse is outside the try blocks, so a bad preference value throws out of
            // saveArticles after the insert and update have already run.
            int maxArticles = Integer.parseInt(AppPrefs.getMaxArticles(appContext));
            try {
                List<Integer> ids = database.getEntryIdList();
                // Keeps the first maxArticles ids in the order getEntryIdList returns. For example, a
                // limit of 100 with 130 ids deletes indexes 100 to 129.
                if (!ids.isEmpty() && ids.size() > maxArticles) {
                    maxArticles = maxArticles - 1;
                    List<Integer> toDelete = new ArrayList<>();
                    for (int i = 0; i < ids.size(); i++) {
                        int id = ids.get(i);
                        if (i > maxArticles) toDelete.add(id);
                    }
                    EntryDao entryDao = database.database.entryDao();
                    ((EntryDaoImpl) entryDao).deleteByIds(toDelete);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Rows whose URL appears in the read list get their unread flag set to 0, and rows
                // whose URL appears in the bookmarked list get bookmarked set to 1. A newly
                // inserted copy of a read or bookmarked URL thus takes on that state.
                List<String> readUrls = database.getReadUrls();
                if (!readUrls.isEmpty()) {
                    database.setEntriesUnread(0, readUrls);
                }
                List<String> bookmarkedUrls = database.getBookmarkedUrls();
                if (!bookmarkedUrls.isEmpty()) {
                    database.setEntriesBookmarked(1, bookmarkedUrls);
                }
            } catch (Exception w) {
                w.printStackTrace();
            }
        }
        return notificationIds;
    }
}
