package feed.reader.app.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.db.setup.FeedRepository;

import feed.reader.app.TestApp;

import java.util.HashMap;
import java.util.Map;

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

@RunWith(RobolectricTestRunner.class)
public class FeedSyncWorkerTest {

    /**
     * Index id − 1 gives a feed's path, so feed 3 is served at /atom.
     */
    private static final String[] PATHS = {"home", "world", "atom", "sports"};
    private final MockWebServer server = new MockWebServer();
    private FeedRepository repository;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Drops the leading slash, so "/world" gives the item title "world".
                String name = request.getPath().substring(1);
                // feed 3's server drops OkHttp's connections but answers jsoup
                if (name.equals("atom") && request.getHeader("User-Agent").startsWith("okhttp")) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                }
                return new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody(
                        "<rss><channel><item><title>" + name + "</title><link>https://n/" + name
                                + "</link><description>d</description></item></channel></rss>");
            }
        });
        server.start();
        repository = TestApp.seeded().getFeedRepository();
        for (int id = 1; id <= 4; id++) TestApp.setFeedUrl(repository, id, server.url("/" + PATHS[id - 1]).toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void refreshesOneCategory() {
        Map<String, Object> input = new HashMap<>();
        // Asks for a refresh of category 2 only; runWork returns once the worker has succeeded.
        input.put("id", 2);
        input.put("is_refresh_all", false);
        input.put("is_search", false);
        TestApp.runWork(FeedSyncWorker.class, input, "tag_feed_refresh_work2");

        assertNotNull(repository.getEntryByFeedAndUrl(2, "https://n/world"));
        // the jsoup fallback files the entries under their own feed
        assertNotNull(repository.getEntryByFeedAndUrl(3, "https://n/atom"));
        // Feed 3's item must not also land under feed 1, and feed 1 itself is not fetched.
        assertNull(repository.getEntryByFeedAndUrl(1, "https://n/atom"));
        assertNull(repository.getEntryByFeedAndUrl(1, "https://n/home"));
    }

    @Test
    public void refreshesAllCategories() {
        Map<String, Object> input = new HashMap<>();
        // With is_refresh_all true the id is 0, and every feed is expected to be fetched.
        input.put("id", 0);
        input.put("is_refresh_all", true);
        input.put("is_search", false);
        TestApp.runWork(FeedSyncWorker.class, input, "tag_feed_refresh_work");

        // The loop includes feed 3, which only the fallback path can reach.
        for (int id = 1; id <= 4; id++) assertNotNull(repository.getEntryByFeedAndUrl(id, "https://n/" + PATHS[id - 1]));
    }
}
