/*
 * Serves the feed entry screens: loadEntries builds a paged entry list from one of several DAO
 * queries and swaps it in as the only source behind feedList, which getFeeds returns. The other
 * methods either run one database update on the parallel executor or enqueue a FeedSyncWorker
 * request whose data map carries "id", "is_refresh_all", "is_search" or "search_query".
 * refreshAllFeeds uses one fixed unique work name, while refreshFeed and searchFeed append the
 * category id, so categories get separate work and a repeat for the same name replaces the earlier
 * request. loadEntries, the update methods and the work starters catch their own exceptions and
 * only print them, so callers get no error back.
 */
package feed.reader.app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import b.F.e_2;
import b.F.g_2;
import b.F.p;
import b.F.q;
import b.F.r;
import b.d.a.a.c_2;
import b.q.a_2;
import b.q.t;
import b.v.j;

import app.core.AppExecutors;
import feed.reader.app.MyApplication;
import app.db.setup.FeedRepository;
import app.entry.dao.EntryDaoImpl;
import app.feed.model.Entry;
import feed.reader.app.service.FeedSyncWorker;
import app.ads.helper.AppPrefs;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedViewModel extends a_2 {

    /**
     * Holds null from the constructor until the first loadEntries posts a list, so observers see
     * null first.
     */
    public final t<b.v.q<Entry>> feedList;
    /** The list that feedList follows now; touched on the main thread only. */
    public LiveData<b.v.q<Entry>> entriesSource;
    public FeedRepository repository;
    public AppExecutors appExecutors = new AppExecutors();
    public q workManager = q.a();

    public FeedViewModel(Application app) {
        super(app);
        repository = ((MyApplication) app).getFeedRepository();
        feedList = new t<>();
        feedList.setValue(null);
    }

    /**
     * Builds the list off the calling thread; on the main thread it then replaces the source that
     * feedList followed before, so every call feeds the same observable.
     */
    public void loadEntries(Context context,
                            int listMode, int categoryId, boolean isSearch, String searchQuery) {
        // The list is built on parallelExecutor and attached through c_2.c, so entriesSource is
        // read and written only inside the posted runnable.
        appExecutors.parallelExecutor.execute(() -> {
            try {
                LiveData<b.v.q<Entry>> entries =
                        createEntriesList(context, listMode, categoryId, isSearch, searchQuery);
                c_2.c.execute(() -> {
                    // Removing the previous source before passing the new one to feedList.a leaves
                    // feedList with just the newest list as its source.
                    if (entriesSource != null) feedList.removeSource(entriesSource);
                    entriesSource = entries;
                    feedList.a(entries, feedList::a);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends is_refresh_all = true so the worker syncs every feed; "id" carries the caller's
     * category id.
     */
    public void refreshAllFeeds(int categoryId) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("id", categoryId);
            map.put("is_refresh_all", true);
            map.put("is_search", false);
            e_2 data = new e_2(map);
            b.F.e_2.a(data);
            r.a_2 workRequestBuilder = new b.F.k.a_2(FeedSyncWorker.class);
            workRequestBuilder.c.g = data;
            workRequestBuilder.c();
            // The tag is shared by every full refresh, while refreshFeed tags each category with
            // its id appended.
            workRequestBuilder.d.add("tag_feed_refresh_work");
            workRequestBuilder.c();
            // The unique name has no category id, so a second full refresh replaces the first
            // whatever categoryId it was given.
            b.F.k feedRefreshWork = (b.F.k) workRequestBuilder.a();
            b.F.q.a()
                    .a("feed_refresh_work_name", g_2.REPLACE, feedRefreshWork)
                    .a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LiveData<b.v.q<Entry>> getFeeds() {
        return feedList;
    }

    /**
     * Picks one of several DAO queries from four inputs: search, list mode, category and the sort
     * preference. List mode 2 is the bookmarked list. A category id above 1 selects a category
     * filter, so ids 0 and 1 both mean every entry.
     */
    public final LiveData<b.v.q<Entry>> createEntriesList(Context context,
                    int listMode, int categoryId, boolean isSearch, String searchQuery) {
        j.a_2<Integer, Entry> feedDataSourceFactory;
        // A search needs both isSearch and a non-empty query; isSearch with "" or null falls
        // through to the browse queries. In search, categoryId and the sort preference are
        // ignored.
        if (isSearch && !TextUtils.isEmpty(searchQuery)) {
            EntryDaoImpl dao = (EntryDaoImpl) repository.database.entryDao();
            if (2 == listMode) {
                feedDataSourceFactory = dao.searchBookmarkedEntries(searchQuery);
            } else {
                feedDataSourceFactory = dao.searchEntries(searchQuery);
            }
        } else {
            EntryDaoImpl dao = (EntryDaoImpl) repository.database.entryDao();
            boolean isFeedCategory = categoryId > 1;
            // Any list-mode preference other than "all_entries" takes the unread-or-recent
            // queries, where listMode 2 is ignored: listMode 2 with category 5 and ascending order
            // gives getUnreadOrRecentEntriesByCategoryAsc(5).
            if ("all_entries".equals(AppPrefs.getListMode(context))) {
                if (AppPrefs.isAscending(context)) {
                    // Bookmarks win over category here: listMode 2 with categoryId 5 gives
                    // getBookmarkedEntriesAsc, with no category filter.
                    if (2 == listMode) {
                        feedDataSourceFactory = dao.getBookmarkedEntriesAsc();
                    } else if (isFeedCategory) {
                        feedDataSourceFactory = dao.getEntriesByCategoryAsc(categoryId);
                    } else {
                        feedDataSourceFactory = dao.getAllEntriesAsc();
                    }
                } else {
                    if (2 == listMode) {
                        feedDataSourceFactory = dao.getBookmarkedEntries();
                    } else if (isFeedCategory) {
                        feedDataSourceFactory = dao.getEntriesByCategory(categoryId);
                    } else {
                        feedDataSourceFactory = dao.getAllEntries();
                    }
                }
            } else {
                if (AppPrefs.isAscending(context)) {
                    if (isFeedCategory) {
                        feedDataSourceFactory = dao.getUnreadOrRecentEntriesByCategoryAsc(categoryId);
                    } else {
                        feedDataSourceFactory = dao.getUnreadOrRecentEntriesAsc();
                    }
                } else {
                    if (isFeedCategory) {
                        feedDataSourceFactory = dao.getUnreadOrRecentEntriesByCategory(categoryId);
                    } else {
                        feedDataSourceFactory = dao.getUnreadOrRecentEntries();
                    }
                }
            }
        }
        // Only a(20) is set on this builder; the video and channel lists in YoutubeViewModel also
        // set d, b and c_4.
        b.v.q.c_2.a_2 pagedListBuilder =
                new b.v.q.c_2.a_2();
        pagedListBuilder.a(20);
        b.v.q.c_2 pagedListConfig = pagedListBuilder.a();
        // A null config throws before the list is built; inside loadEntries the exception is only
        // printed, so feedList keeps its previous source.
        if (pagedListConfig == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        // The last argument is null, where YoutubeViewModel passes a boundary callback object, so
        // no work is started from this list.
        return new b.v.m(appExecutors.parallelExecutor,
                null,
                feedDataSourceFactory,
                pagedListConfig,
                c_2.c(),
                appExecutors.parallelExecutor,
                null).b();
    }

    /**
     * Returns at once; the DAO update runs later on parallelExecutor, and a failure is only
     * printed.
     */
    public void setEntriesUnread(int unread, List<String> urls) {
        appExecutors.parallelExecutor.execute(() -> {
            try {
                EntryDaoImpl dao = (EntryDaoImpl) repository.database.entryDao();
                dao.setUnread(unread, urls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The category id is appended to both the tag and the unique work name. This keeps each
     * category's refresh independent, and a repeat for the same category replaces the earlier one.
     * Example: category 7 uses "feed_refresh_work_name7".
     */
    public void refreshFeed(int categoryId) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("id", categoryId);
            map.put("is_refresh_all", false);
            map.put("is_search", false);
            e_2 data = new e_2(map);
            b.F.e_2.a(data);
            r.a_2 workRequestBuilder = new b.F.k.a_2(FeedSyncWorker.class);
            workRequestBuilder.c.g = data;
            workRequestBuilder.c();
            b.F.k feedRefreshWork = ((b.F.k.a_2) workRequestBuilder.a("tag_feed_refresh_work" + categoryId)).a();
            b.F.q.a()
                    .a("feed_refresh_work_name" + categoryId, g_2.REPLACE, feedRefreshWork)
                    .a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tag must match the one given when enqueueing, including any appended feed id.
     */
    public LiveData<List<p>> getRefreshWorkInfo(String workName) {
        return workManager.c(workName);
    }

    /**
     * Same pattern as setEntriesUnread, with the bookmarked value passed straight to the DAO.
     */
    public void setEntriesBookmarked(int bookmarked, List<String> urls) {
        appExecutors.parallelExecutor.execute(() -> {
            try {
                EntryDaoImpl dao = (EntryDaoImpl) repository.database.entryDao();
                dao.setBookmarked(bookmarked, urls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Looks up the entry's URL by id, then passes that single URL with 0 to the repository's
     * setEntriesUnread and with 1 to the DAO's setRecentRead.
     */
    public void markEntryRead(int entryId) {
        appExecutors.parallelExecutor.execute(() -> {
            try {
                EntryDaoImpl dao = (EntryDaoImpl) repository.database.entryDao();
                List<String> urls = Collections.singletonList(dao.getUrlById(entryId));
                repository.setEntriesUnread(0, urls);
                dao.setRecentRead(1, urls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * operator goes between date_millis and the subquery's value, so ">" sets is_unread to 0 on
     * every unread entry dated after entry entryId and "<" on every earlier one; a strict
     * comparison leaves that entry itself untouched.
     */
    public void markEntriesReadByDate(int categoryId, int entryId, String operator) {
        appExecutors.parallelExecutor.execute(() -> {
            try {
                String query =
                                "UPDATE entries" +
                                " SET is_unread = 0" +
                                " WHERE date_millis "+operator+" (SELECT date_millis" +
                                " FROM entries" +
                                " WHERE id = ?)" +
                                " AND is_unread = 1";
                b.z.a.a_2 supportQuery;
                // A category id above 1 adds the category filter. The bind order {entryId,
                // categoryId} matches the two placeholders: the subquery id first, then category_id.
                if (categoryId > 1) {
                    query +=
                            " AND feed_id IN" +
                                    " (SELECT id" +
                                    " FROM feed" +
                                    " WHERE category_id = ?)";
                    supportQuery = new b.z.a.a_2(query, new Object[]{entryId, categoryId});
                } else {
                    supportQuery = new b.z.a.a_2(query, new Object[]{entryId});
                }
                // The result of queryInt is not used; the URLs from getReadUrls are then passed to
                // setEntriesUnread(0) only when the list is non-empty.
                repository.queryInt(supportQuery);
                List<String> urls = repository.getReadUrls();
                if (!urls.isEmpty()) {
                    repository.setEntriesUnread(0, urls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Unlike refresh, the data carries no "id", so categoryId only keeps the search's tag and work
     * name apart per category.
     */
    public void searchFeed(int categoryId, String query) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("is_search", true);
            map.put("search_query", query);
            e_2 data = new e_2(map);
            b.F.e_2.a(data);
            r.a_2 workRequestBuilder = new b.F.k.a_2(FeedSyncWorker.class);
            workRequestBuilder.c.g = data;
            workRequestBuilder.c();
            // The tag and work name differ from refreshFeed's, so a search and a refresh for the
            // same category do not replace each other.
            b.F.k feedRefreshWork = ((b.F.k.a_2) workRequestBuilder.a("tag_feed_search_work" + categoryId)).a();
            b.F.q.a()
                    .a("feed_search_work_name" + categoryId, g_2.REPLACE, feedRefreshWork)
                    .a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
