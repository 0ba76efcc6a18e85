/*
 * Two Robolectric tests against a seeded app. The first serves a JSON config from MockWebServer,
 * points remote_config_url at it, runs fetchAndApply and checks that non-empty values land in the
 * first stored feed while an empty one keeps the old value. The second checks that
 * AnalyticsTrackers hands back the same tracker for repeated requests of one target and that a
 * further initialize call throws IllegalStateException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import app.db.setup.FeedRepository;
import app.feed.model.PostInfo;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    @Test
    public void fetchAndApplyCopiesNonEmptyValuesIntoFeedOne() throws Exception {
        MyApplication app = TestApp.seeded();
        FeedRepository repository = app.getFeedRepository();
        // The wait sits inside the try so the server is still running while the asynchronous fetch
        // reads it; it shuts down when the block ends.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(
                    "{\"app_name\":\"Local News\",\"feed_url\":\"http://localhost/feed\",\"site_url\":\"\",\"is_json\":\"true\"}"));
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("remote_config_url", server.url("/config").toString()).commit();

            RemoteConfigHelper.fetchAndApply(repository);
            // The test polls on the title because it is one of the fetched values; the other
            // fields are read once it has changed.
            TestApp.waitFor(() -> "Local News".equals(repository.getFeeds().get(0).title));
        }
        PostInfo feed = repository.getFeeds().get(0);
        assertEquals("http://localhost/feed", feed.feedUrl);
        // an empty fetched value leaves the stored one
        assertEquals("https://news.example.com/", feed.siteUrl);
        assertTrue(RemoteConfigHelper.isJson());
    }

    @Test
    public void trackersAreOnePerTargetAndInitialiseOnlyOnce() {
        MyApplication app = TestApp.seeded();
        AnalyticsTrackers trackers = AnalyticsTrackers.getInstance();
        assertTrue(trackers.getTracker(app, AnalyticsTrackers.Target.APP) == trackers.getTracker(app, AnalyticsTrackers.Target.APP));
        assertEquals("UA-000000-1", trackers.getTracker(app, AnalyticsTrackers.Target.APP).trackingId);
        try {
            AnalyticsTrackers.initialize();
            // AssertionError is not an IllegalStateException, so it escapes the catch and fails
            // the test if initialize returns normally.
            throw new AssertionError("a second initialise must throw");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("Extra call"));
        }
    }
}
