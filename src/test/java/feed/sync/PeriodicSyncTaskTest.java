/*
 * Robolectric tests for the periodic feed sync. A MockWebServer answers every request through one
 * dispatcher: it serves whatever XML is in the field feed, returns 404 for paths starting with
 * /missing, and drops the connection for /broken paths unless the User-Agent contains Chrome.
 * setUp points feed 1 of the seeded app at /news and feeds 2 to 4 at /missing paths. runJob runs
 * the one request filed under TAG_PERIODIC_JOB, and assigning feed before each run is how a test
 * changes what the server returns. The tests check stored entries through the repository and its
 * DAO, the notifications recorded by the shadow NotificationManager, and the scheduled interval
 * and network.
 */
package feed.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import app.db.setup.FeedRepository;
import app.entry.dao.EntryDaoImpl;
import app.feed.model.Entry;

import c.b.a.a.c_2;
import c.b.a.a.k;
import c.b.a.a.p;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PeriodicSyncTaskTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the dispatcher reads it on the server's thread while the test thread
     * assigns it before each run.
     */
    private volatile String feed;
    private MyApplication app;
    private FeedRepository repository;

    /**
     * Items are pasted in unescaped, so a title or url containing & or < would give malformed XML.
     */
    static String rss(String... items) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>T</title>");
        for (String item : items) xml.append(item);
        return xml.append("</channel></rss>").toString();
    }

    static String item(String title, String url, String date) {
        return "<item><title>" + title + "</title><link>" + url + "</link><pubDate>" + date
                + "</pubDate><description>About " + title + "</description></item>";
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Checked before /missing; a /broken request fails at the socket unless its
                // User-Agent contains Chrome.
                if (request.getPath().startsWith("/broken") && !request.getHeader("User-Agent").contains("Chrome")) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                }
                if (request.getPath().startsWith("/missing")) return new MockResponse().setResponseCode(404).setBody("no feed here");
                return new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody(feed);
            }
        });
        server.start();
        app = TestApp.seeded();
        repository = app.getFeedRepository();
        TestApp.setFeedUrl(repository, 1, server.url("/news").toString());
        // Feeds 2 to 4 get /missing2 to /missing4, so every run that syncs also meets three 404
        // answers.
        for (int id = 2; id <= 4; id++) TestApp.setFeedUrl(repository, id, server.url("/missing" + id).toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private c_2.b_2 runJob() {
        List<p> requests = k.a().getAllJobRequestsForTag("TAG_PERIODIC_JOB");
        // Exactly one request must exist under the tag; a second copy left by rescheduling would
        // fail here.
        assertEquals(1, requests.size());
        return k.a().run(requests.get(0));
    }

    private List<Notification> notifications() {
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void jobSavesNewAndChangedEntriesAndNotifies() throws Exception {
        feed = rss(item("One", "https://n/1", "Wed, 01 May 2019 10:00:00 +0000"),
                item("Two", "https://n/2", "Thu, 02 May 2019 10:00:00 +0000"));
        assertEquals(c_2.b_2.SUCCESS, runJob());
        EntryDaoImpl dao = (EntryDaoImpl) app.getFeedRepository().database.entryDao();
        assertEquals(2, dao.getEntryIds().length);
        assertEquals(1, notifications().size());
        assertEquals("2 new articles", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // the three 404 answers were closed, so all four feeds were asked over one connection
        for (int i = 0; i < 3; i++) server.takeRequest();
        // Sequence numbers count requests on a connection from 0, so 3 on the fourth request taken
        // means none of the four opened a new connection.
        assertEquals(3, server.takeRequest().getSequenceNumber());

        // the stored "Two" is read and bookmarked
        repository.setEntriesUnread(0, java.util.Collections.singletonList("https://n/2"));
        repository.setEntriesBookmarked(1, java.util.Collections.singletonList("https://n/2"));
        // "Two" changed its title (same url); "One" moved to another url (same title and date)
        feed = rss(item("One", "https://n/1-moved", "Wed, 01 May 2019 10:00:00 +0000"),
                item("Two, updated", "https://n/2", "Thu, 02 May 2019 10:00:00 +0000"),
                item("Three", "https://n/3", "Fri, 03 May 2019 10:00:00 +0000"));
        // Expected count: One is matched by title and date and keeps its row, Two is matched by
        // url, and only Three is new, so 2 + 1 = 3.
        assertEquals(c_2.b_2.SUCCESS, runJob());
        assertEquals(3, dao.getEntryIds().length);
        Entry two = repository.getEntryByFeedAndUrl(1, "https://n/2");
        assertEquals("Two, updated", two.title);
        // The read and bookmark flags set before this run survive the title update.
        assertEquals(0, two.isUnread);
        assertEquals(1, two.isBookmarked);
        // Only Three is new on this run, hence the singular title.
        assertEquals("1 new article", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        // trimmed to the newest max-articles entries
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("max_articles", "2").commit();
        // The preference is stored as a string; with a cap of 2, the three stored entries drop to
        // two.
        assertEquals(c_2.b_2.SUCCESS, runJob());
        assertEquals(2, dao.getEntryIds().length);
    }

    @Test
    public void disabledSyncDoesNothing() {
        feed = rss(item("One", "https://n/1", "Wed, 01 May 2019 10:00:00 +0000"));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sync_policy", "SYNC_DISABLE").commit();
        assertEquals(c_2.b_2.FAILURE, runJob());
        // Zero requests shows that the FAILURE result came before any feed was fetched.
        assertEquals(0, server.getRequestCount());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void feedThatFailsOverOkHttpIsFetchedWithJsoup() {
        feed = rss(item("Rescued", "https://n/r", "Wed, 01 May 2019 10:00:00 +0000"));
        // This server drops a /broken request without a Chrome User-Agent, so the entry can only
        // be stored if a later request sent one.
        TestApp.setFeedUrl(repository, 1, server.url("/broken").toString());
        assertEquals(c_2.b_2.SUCCESS, runJob());
        assertEquals("Rescued", repository.getEntryByFeedAndUrl(1, "https://n/r").title);
    }

    @Test
    public void schedulingFollowsThePreferencesAndCancelRemovesTheJob() {
        // No schedule call precedes this line, so the request already exists after setUp, with 60
        // minutes and CONNECTED as the defaults.
        p scheduled = k.a().getAllJobRequestsForTag("TAG_PERIODIC_JOB").get(0);
        assertEquals(TimeUnit.MINUTES.toMillis(60), scheduled.intervalMs);
        assertEquals(p.d_2.CONNECTED, scheduled.network);

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("sync_interval", "30").putString("sync_policy", "WIFI_ONLY").commit();
        // Interval and policy are strings read on this call; "30" gives 30 minutes and WIFI_ONLY
        // gives UNMETERED.
        PeriodicSyncTask.schedulePeriodicSync(app);
        List<p> requests = k.a().getAllJobRequestsForTag("TAG_PERIODIC_JOB");
        assertEquals(1, requests.size());
        assertEquals(TimeUnit.MINUTES.toMillis(30), requests.get(0).intervalMs);
        assertEquals(p.d_2.UNMETERED, requests.get(0).network);

        // below the 15-minute minimum nothing is scheduled
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sync_interval", "5").commit();
        PeriodicSyncTask.schedulePeriodicSync(app);
        // 5 is under the 15-minute minimum, so the request from the earlier 30-minute call stays
        // in place.
        assertEquals(30, TimeUnit.MILLISECONDS.toMinutes(k.a().getAllJobRequestsForTag("TAG_PERIODIC_JOB").get(0).intervalMs));

        PeriodicSyncTask.cancelPeriodicSync();
        assertTrue(k.a().getAllJobRequestsForTag("TAG_PERIODIC_JOB").isEmpty());
    }
}
