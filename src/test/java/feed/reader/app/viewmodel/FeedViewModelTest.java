/*
 * Tests FeedViewModel against a seeded repository holding 70 generated entries. It covers what
 * each list mode, id, sort setting and search returns, how flag writes reach the stored entries,
 * and that refresh and search enqueue work under per-feed tags. load() builds a new view model for
 * each query and waits for its first paged list. The sort and list-mode settings come from default
 * shared preferences, which the first test changes before reloading.
 */
package feed.reader.app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import app.db.setup.FeedRepository;
import app.feed.model.Entry;

import b.F.p;
import b.F.q;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedViewModelTest {

    private MyApplication app;
    private FeedRepository repository;

    /** 70 entries E0..E69, newer with i, over feeds 1-4 (feed = 1 + i % 4); even ones unread, every tenth bookmarked, E1 recently read. */
    @Before
    public void setUp() {
        app = TestApp.seeded();
        repository = app.getFeedRepository();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 70; i++) {
            // Dates are 1000 ms times (i + 1), so a larger i is newer. The last three numbers
            // carry the unread, recently-read and bookmarked pattern; e.g. i = 10 lands in feed 3,
            // unread and bookmarked.
            entries.add(new Entry(1 + i % 4, "E" + i, "", "", 1000L * (i + 1), "https://e/" + i, "", "body " + i, "",
                    i % 2 == 0 ? 1 : 0, i == 1 ? 1 : 0, i % 10 == 0 ? 1 : 0));
        }
        repository.insertEntries(entries);
    }

    /**
     * Returns the first non-null paged list. Items past the loaded pages are still null
     * placeholders.
     */
    private b.v.q<Entry> load(int listMode, int feedId, boolean isSearch, String query) {
        FeedViewModel viewModel = new FeedViewModel(app);
        viewModel.loadEntries(app, listMode, feedId, isSearch, query);
        TestApp.waitFor(() -> viewModel.getFeeds().getValue() != null);
        return viewModel.getFeeds().getValue();
    }

    private Entry entry(int i) {
        // Recomputes the feed as the seeding loop did, because the lookup needs both the feed and
        // the URL.
        return repository.getEntryByFeedAndUrl(1 + i % 4, "https://e/" + i);
    }

    @Test
    public void listsFollowModeCategorySortAndSearch() {
        // Mode 0 with id 1 lists all 70 entries, newest first.
        b.v.q<Entry> all = load(0, 1, false, null);
        assertEquals(70, all.size());
        assertEquals("E69", all.get(0).title);
        // pages of 20 after an initial load of three pages
        assertNull(all.get(60));
        TestApp.waitFor(() -> all.get(69) != null);
        assertEquals("E0", all.get(69).title);

        // 17 is the number of entries with i % 4 == 3, from E3 to E67.
        assertEquals(17, load(0, 3, false, null).size());
        assertEquals("E67", load(0, 3, false, null).get(0).title);
        // Mode 2 gives the seven bookmarked entries, E0 to E60, newest first.
        assertEquals(7, load(2, 1, false, null).size());
        assertEquals("E60", load(2, 1, false, null).get(0).title);
        // Searching E1 matches E1 and E10 to E19, eleven in all. Under mode 2 only the bookmarked
        // E10 remains.
        assertEquals(11, load(0, 1, true, "E1").size());
        assertEquals("E10", load(2, 1, true, "E1").get(0).title);
        assertEquals(1, load(2, 1, true, "E1").size());
        // an empty query lists as without search
        assertEquals(70, load(0, 1, true, "").size());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sort_ascending", true).commit();
        assertEquals("E0", load(0, 1, false, null).get(0).title);
        assertEquals("E0", load(2, 1, false, null).get(0).title);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("list_mode", "unread_or_recent").commit();
        b.v.q<Entry> unread = load(2, 1, false, null);
        // unread_or_recent keeps the 35 unread even entries plus the recently read E1: 36 in all,
        // with E0 then E1 first in ascending order.
        assertEquals(36, unread.size());
        assertEquals("E0", unread.get(0).title);
        assertEquals("E1", unread.get(1).title);
        // With id 2 the same rule gives 18: the 17 unread feed-3 entries plus E1, which is in feed
        // 2.
        assertEquals(18, load(0, 2, false, null).size());
    }

    @Test
    public void flagChangesReachTheEntries() {
        FeedViewModel viewModel = new FeedViewModel(app);
        // the list follows the last load alone: the writes below bring back no earlier search
        viewModel.loadEntries(app, 0, 1, true, "E1");
        TestApp.waitFor(() -> viewModel.getFeeds().getValue() != null);
        viewModel.loadEntries(app, 0, 1, false, null);
        TestApp.waitFor(() -> viewModel.getFeeds().getValue().size() == 70);
        List<Integer> sizes = new ArrayList<>();
        // Records the size of every list emitted during the writes below. The last check requires
        // that none is the search's 11.
        viewModel.getFeeds().observeForever(list -> sizes.add(list.size()));
        // Marking read also sets the recently-read flag, as the wait on E4 shows.
        viewModel.markEntryRead(entry(4).id);
        viewModel.setEntriesBookmarked(1, Collections.singletonList("https://e/5"));
        viewModel.setEntriesUnread(0, Collections.singletonList("https://e/8"));
        TestApp.waitFor(() -> entry(4).isRecentRead == 1 && entry(5).isBookmarked == 1 && entry(8).isUnread == 0);
        assertEquals(0, entry(4).isUnread);

        // category 2 (feeds 2 and 3) older than E50
        viewModel.markEntriesReadByDate(2, entry(50).id, "<");
        TestApp.waitFor(() -> entry(46).isUnread == 0);
        assertEquals(0, entry(2).isUnread);
        assertEquals(1, entry(50).isUnread);
        assertEquals(1, entry(48).isUnread);
        // every entry newer than E60
        viewModel.markEntriesReadByDate(1, entry(60).id, ">");
        TestApp.waitFor(() -> entry(62).isUnread == 0);
        assertEquals(0, entry(68).isUnread);
        assertEquals(1, entry(60).isUnread);
        TestApp.waitFor(() -> sizes.size() > 1);
        assertFalse(sizes.contains(11));
    }

    @Test
    public void refreshAndSearchEnqueueTheSyncWorkUnderTheirTags() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody("<rss><channel></channel></rss>").setBodyDelay(300, TimeUnit.MILLISECONDS);
                }
            });
            TestApp.serveFeeds(repository, server);
            FeedViewModel viewModel = new FeedViewModel(app);

            // Two refreshes of feed 2 in a row. finished() needs exactly one work under the tag,
            // which shows the second refresh replaced the first.
            viewModel.refreshFeed(2);
            viewModel.refreshFeed(2);
            viewModel.refreshAllFeeds(0);
            viewModel.searchFeed(3, "storm");
            // The 300 ms body delay keeps each work running after it is enqueued, so the waits
            // observe it finishing.
            TestApp.waitFor(() -> finished("tag_feed_refresh_work2") && finished("tag_feed_refresh_work") && finished("tag_feed_search_work3"));

            // the second refresh of feed 2 replaced the first: one work
            assertEquals(p.a_2.SUCCEEDED, viewModel.getRefreshWorkInfo("tag_feed_refresh_work2").getValue().get(0).b);
            assertEquals(p.a_2.SUCCEEDED, viewModel.getRefreshWorkInfo("tag_feed_refresh_work").getValue().get(0).b);
            boolean searched = false;
            // Drains every recorded request and checks that one of them was the search, whose path
            // ends with s=storm.
            for (int i = server.getRequestCount(); i > 0; i--) {
                searched |= server.takeRequest().getPath().endsWith("s=storm");
            }
            assertTrue(searched);
        }
    }

    /** The tag has one work, and it has ended. */
    private static boolean finished(String tag) {
        // A null list or a count other than one returns false, so a duplicated work is never
        // reported as finished.
        List<p> infos = q.a().c(tag).getValue();
        if (infos == null || infos.size() != 1) return false;
        for (p info : infos) if (!info.b.k()) return false;
        return true;
    }
}
