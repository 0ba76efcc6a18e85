/*
 * Robolectric tests of FeedRepository and its entry DAO on the real database file. Each test opens
 * AppDatabase, waits until it is created with the default categories, feeds and playlists, then
 * inserts entries through the repository and checks lookups, orderings, counts and flag updates.
 * One test also reopens the file with a second AppDatabase_Impl to check that open validates the
 * stored schema, once as stored and once after an index is dropped.
 */
package app.db.setup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.core.AppExecutors;
import app.entry.dao.EntryDaoImpl;
import app.feed.model.Entry;

import b.z.a.a_2;

import feed.reader.app.TestApp;
import feed.reader.app.db.AppDatabase;
import feed.reader.app.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedRepositoryTest {

    private Application app;
    private AppDatabase database;
    private FeedRepository repository;

    /** Opens the database and waits for the default feeds to be seeded. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        database = AppDatabase.getInstance(app, new AppExecutors());
        repository = new FeedRepository(database);
        repository.getCategories();
        // Polling isDatabaseCreated makes every test start with the seeded rows in place.
        TestApp.waitFor(() -> database.isDatabaseCreated);
    }

    /**
     * The title doubles as the summary text and inside the HTML body, so title searches have
     * matching text; author and date are fixed.
     */
    private static Entry entry(int feedId, String title, long millis, String url) {
        return new Entry(feedId, title, "author", "date", millis, url, "", "<p>" + title + " body</p>", title, 1, 0, 0);
    }

    @Test
    public void firstCreationSeedsDefaultsAndReopeningValidates() {
        assertEquals(Arrays.asList("Home", "World", "Sports"),
                Arrays.asList(repository.getCategory(1).name, repository.getCategory(2).name, repository.getCategory(3).name));
        assertEquals(4, repository.getFeeds().size());
        assertEquals("https://world.example.com/atom", repository.getFeeds().get(2).feedUrl);
        assertEquals(2, repository.getFeeds().get(2).categoryId);
        assertEquals("PLnewsplaylist01", repository.getYoutubePlaylists().get(0).uniqueId);
        assertEquals(1, repository.getYoutubePlaylists().get(1).isChannel);

        // A second instance opened on the same file with no callbacks must succeed, since the
        // schema on disk matches.
        AppDatabase reopened = new AppDatabase_Impl();
        reopened.init(app, AppDatabase.DATABASE_NAME, Collections.emptyList());
        reopened.open();

        // Dropping an index from the live database makes the stored schema differ, so the next
        // open must throw an IllegalStateException whose message mentions feed.
        database.open().b.execSQL("DROP INDEX index_feed_feed_url");
        AppDatabase changed = new AppDatabase_Impl();
        changed.init(app, AppDatabase.DATABASE_NAME, Collections.emptyList());
        try {
            changed.open();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("feed"));
        }
    }

    @Test
    public void entriesAreStoredReadAndUpdated() {
        // The returned ids follow input order, which the lookups below rely on when they take
        // ids.get(1) as the second entry.
        List<Long> ids = repository.insertEntries(Arrays.asList(
                entry(1, "Old", 1000, "https://a/1"),
                entry(2, "World news", 3000, "https://a/2"),
                entry(3, "Atom news", 2000, "https://a/3")));
        assertEquals(3, ids.size());

        Entry stored = repository.getEntryById(ids.get(1).intValue());
        assertEquals("World news", stored.title);
        assertEquals(2, stored.feedId);
        assertEquals("https://a/2", repository.getEntryByFeedAndUrl(2, "https://a/2").url);
        // The lookup needs both feed and url: feed 1 has no row with feed 2's url, so it returns
        // null.
        assertNull(repository.getEntryByFeedAndUrl(1, "https://a/2"));
        assertEquals(1, repository.countEntriesByFeedAndUrl(2, "https://a/2"));
        assertEquals(1, repository.countEntriesByFeedTitleDate(3, "Atom news", 2000));

        stored.title = "World news, updated";
        assertEquals(1, repository.updateEntries(Collections.singletonList(stored)));
        assertEquals("World news, updated", repository.getEntryById(stored.id).title);

        EntryDaoImpl dao = (EntryDaoImpl) database.entryDao();
        // Newest first by millis: 3000 is ids[1], 2000 is ids[2] and 1000 is ids[0].
        int[] newest = {ids.get(1).intValue(), ids.get(2).intValue(), ids.get(0).intValue()};
        assertArrayEquals(newest, dao.getEntryIds());
        // Ascending order is the same ids reversed: ids[0], ids[2], ids[1].
        assertArrayEquals(new int[]{newest[2], newest[1], newest[0]}, dao.getEntryIdsAsc());
        assertEquals(Arrays.asList(newest[0], newest[1], newest[2]), repository.getEntryIdList());
        // category 2 holds feeds 2 and 3
        assertArrayEquals(new int[]{newest[0], newest[1]}, dao.getEntryIdsByCategoryDesc(2));
        // Only the first entry's title contains Old, so the search returns that one id.
        assertArrayEquals(new int[]{newest[2]}, dao.searchIds("Old"));
    }

    @Test
    public void flagsFollowTheUrlAndCountsFollowTheFlags() {
        // the same article in two feeds shares its url
        repository.insertEntries(Arrays.asList(
                entry(1, "Shared", 1000, "https://a/shared"),
                entry(2, "Shared", 1000, "https://a/shared"),
                entry(2, "Other", 2000, "https://a/other")));
        EntryDaoImpl dao = (EntryDaoImpl) database.entryDao();
        assertEquals(3, dao.getUnreadCount());
        // Category 2 counts 2 because both of its unread rows sit in feed 2; feed 1's row falls in
        // another category.
        assertEquals(2, dao.getUnreadCountByCategory(2));

        // Both calls match by url, so the rows in feed 1 and feed 2 change together: unread drops
        // from 3 to 1 overall and from 2 to 1 in category 2.
        repository.setEntriesUnread(0, Collections.singletonList("https://a/shared"));
        repository.setEntriesBookmarked(1, Collections.singletonList("https://a/shared"));
        assertEquals(1, dao.getUnreadCount());
        assertEquals(1, dao.getUnreadCountByCategory(2));
        // getReadUrls returns one url per row, so the shared url appears twice.
        assertEquals(Arrays.asList("https://a/shared", "https://a/shared"), repository.getReadUrls());
        assertEquals(2, repository.getBookmarkedUrls().size());
        assertEquals(1, dao.getBookmarkedIds().length);

        // The bound values fill the two placeholders in order, title then feed id, and exactly one
        // row matches.
        assertEquals(1, repository.queryInt(new a_2("SELECT COUNT(*) FROM entries WHERE title = ? AND feed_id = ?", new Object[]{"Other", 2})));
    }
}
