/*
 * Gives the app one process-wide access point to an AppDatabase's DAOs. Reads delegate to a DAO,
 * and several cast entryDao() to EntryDaoImpl, so any other implementation throws
 * ClassCastException. Writes drive each DAO's database object directly. They call b() before
 * running, k() only after success, and d() afterwards on every path. Statement-based writes also
 * either return the statement through a(statement) on failure or clear flag a when it matches c_4.
 */
package app.db.setup;

import android.database.Cursor;

import b.x.q;
import b.x.t;
import b.z.a.a.g_2;

import app.entry.dao.CategoryDao;
import app.entry.dao.EntryDaoImpl;
import app.entry.dao.FeedItemDao;
import app.entry.dao.FeedUpdateDao;
import app.entry.dao.YoutubeDao;
import app.entry.dao.FeedTimestampDao;
import app.feed.model.Category;
import app.feed.model.Entry;
import app.feed.model.PostInfo;
import app.feed.model.VideoType;

import feed.reader.app.db.AppDatabase;

import java.util.List;

public class FeedRepository {
    public final AppDatabase database;
    /**
     * Public and mutable; getInstance creates it only while it is null.
     */
    public static FeedRepository instance;

    public FeedRepository(AppDatabase db) {
        database = db;
    }

    /**
     * Uses double-checked locking: the first call builds the repository from its db, and every
     * later call returns that instance and ignores the db it is given.
     */
    public static FeedRepository getInstance(AppDatabase db) {
        if (instance == null) {
            synchronized (FeedRepository.class) {
                if (instance == null) {
                    instance = new FeedRepository(db);
                }
            }
        }
        return instance;
    }

    public Category getCategory(int id) {
        return database.categoryDao().getById(id);
    }

    public List<Category> getCategories() {
        return database.categoryDao().getAll();
    }

    public List<PostInfo> getFeeds() {
        return database.feedItemDao().getAll();
    }

    public List<VideoType> getYoutubePlaylists() {
        return database.youtubeDao().getAll();
    }

    public List<String> getBookmarkedUrls() {
        return ((EntryDaoImpl) database.entryDao()).getBookmarkedUrls();
    }

    public List<Integer> getEntryIdList() {
        return ((EntryDaoImpl) database.entryDao()).getEntryIdList();
    }

    public List<String> getReadUrls() {
        return ((EntryDaoImpl) database.entryDao()).getReadUrls();
    }

    /**
     * On failure, d() runs and the statement goes back through a(statement) before the throwable
     * is rethrown, so the flag release below is skipped.
     */
    public void clearAllEntries() {
        EntryDaoImpl entryDao = (EntryDaoImpl) database.entryDao();
        b.z.a.f_2 statement = entryDao.__preparedStmtOfClearEntries.a();
        entryDao.__db.b();
        g_2 frameworkStatement = (g_2) statement;
        try {
            frameworkStatement.b();
            entryDao.__db.k();
        } catch (Throwable e) {
            entryDao.__db.d();
            entryDao.__preparedStmtOfClearEntries.a(statement);
            throw e;
        }
        entryDao.__db.d();
        // release the shared statement
        t clearStatement = entryDao.__preparedStmtOfClearEntries;
        // The flag is cleared only when the statement that ran is the very object held in c_4.
        if (frameworkStatement == clearStatement.c_4) {
            clearStatement.a.set(false);
        }
    }

    /**
     * Applies the adapter to the whole list inside one b()/k()/d() bracket. If the adapter throws,
     * k() is skipped, finally still calls d(), and no count is returned.
     */
    public int updateEntries(List<Entry> entryList) {
        EntryDaoImpl entryDao = (EntryDaoImpl) database.entryDao();
        entryDao.__db.b();
        int count;
        try {
            count = entryDao.__deleteOrUpdateAdapterOfEntry.a(entryList);
            entryDao.__db.k();
        } finally {
            entryDao.__db.d();
        }
        return count;
    }

    public Entry getEntryById(int id) {
        return ((EntryDaoImpl) database.entryDao()).getEntryById(id);
    }

    /**
     * A throw from binding the feed or from running the statement returns the statement and
     * rethrows, so k() is reached only when both succeed; finally calls d() in every case.
     */
    public void updateFeed(PostInfo feed) {
        FeedItemDao feedItemDao = database.feedItemDao();
        feedItemDao.db.b();
        try {
            b.x.b_2 adapter = feedItemDao.updateAdapter;
            b.z.a.f_2 statement = adapter.a();
            try {
                adapter.a(statement, feed);
            } catch (Throwable e) {
                adapter.a(statement);
                throw e;
            }
            g_2 frameworkStatement = (g_2) statement;
            try {
                frameworkStatement.b();
            } catch (Throwable e) {
                adapter.a(statement);
                throw e;
            }
            // release the shared statement
            if (frameworkStatement == adapter.c_4) {
                adapter.a.set(false);
            }
            feedItemDao.db.k();
        } finally {
            feedItemDao.db.d();
        }
    }

    public int countEntriesByFeedAndUrl(int feedId, String url) {
        return ((EntryDaoImpl) database.entryDao()).countByFeedAndUrl(feedId, url);
    }

    public void setEntriesUnread(int unread, List<String> urls) {
        ((EntryDaoImpl) database.entryDao()).setUnread(unread, urls);
    }

    /**
     * Same pattern as clearAllEntries, run against the feed-update DAO's clear statement.
     */
    public void clearYoutubeSearchResults() {
        FeedUpdateDao feedUpdateDao = database.feedUpdateDao();
        b.z.a.f_2 statement = feedUpdateDao.clearStatement.a();
        feedUpdateDao.db.b();
        g_2 frameworkStatement = (g_2) statement;
        try {
            frameworkStatement.b();
            feedUpdateDao.db.k();
        } catch (Throwable e) {
            feedUpdateDao.db.d();
            feedUpdateDao.clearStatement.a(statement);
            throw e;
        }
        feedUpdateDao.db.d();
        // release the shared statement
        t clearStatement = feedUpdateDao.clearStatement;
        if (frameworkStatement == clearStatement.c_4) {
            clearStatement.a.set(false);
        }
    }

    /**
     * Uses the same bracket as updateEntries and returns the list from the insertion adapter's
     * b(list).
     */
    public List<Long> insertEntries(List<Entry> list) {
        EntryDaoImpl entryDao = (EntryDaoImpl) database.entryDao();
        entryDao.__db.b();
        List<Long> ids;
        try {
            ids = entryDao.__insertionAdapterOfEntry.b(list);
            entryDao.__db.k();
        } finally {
            entryDao.__db.d();
        }
        return ids;
    }

    public Entry getEntryByFeedAndUrl(int feedId, String url) {
        return ((EntryDaoImpl) database.entryDao()).getEntryByFeedAndUrl(feedId, url);
    }

    public int countEntriesByFeedTitleDate(int feedId, String title, long dateMillis) {
        return ((EntryDaoImpl) database.entryDao()).countByFeedTitleDate(feedId, title, dateMillis);
    }

    public void setEntriesBookmarked(int bookmarked, List<String> urls) {
        ((EntryDaoImpl) database.entryDao()).setBookmarked(bookmarked, urls);
    }

    /**
     * Returns column 0 of the first row, or 0 when there are no rows. Finally closes the cursor
     * even if getInt throws.
     */
    public int queryInt(b.z.a.e_2 query) {
        q db = ((EntryDaoImpl) database.entryDao()).__db;
        int count = 0;
        Cursor cursor = b.x.c.a_2.a(db, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : count;
        } finally {
            cursor.close();
        }
    }

    /**
     * Binds typeId as parameter 1 before running the statement. The flag release sits in finally,
     * so it also runs after a failure.
     */
    public void deleteVideosOfType(int typeId) {
        FeedTimestampDao timestampDao = database.feedTimestampDao();
        b.z.a.d_2 statement = timestampDao.deleteStatement.a();
        statement.a(1, typeId);
        timestampDao.db.b();
        g_2 frameworkStatement = (g_2) statement;
        try {
            frameworkStatement.b();
            timestampDao.db.k();
        } finally {
            timestampDao.db.d();
            // release the shared statement
            t deleteStatement = timestampDao.deleteStatement;
            if (statement == deleteStatement.c_4) {
                deleteStatement.a.set(false);
            }
        }
    }

    /**
     * Same release pattern as clearAllEntries, applied to the timestamp DAO.
     */
    public void clearAllVideos() {
        FeedTimestampDao timestampDao = database.feedTimestampDao();
        b.z.a.f_2 statement = timestampDao.clearStatement.a();
        timestampDao.db.b();
        g_2 frameworkStatement = (g_2) statement;
        try {
            frameworkStatement.b();
            timestampDao.db.k();
        } catch (Throwable e) {
            timestampDao.db.d();
            timestampDao.clearStatement.a(statement);
            throw e;
        }
        timestampDao.db.d();
        // release the shared statement
        t clearStatement = timestampDao.clearStatement;
        if (frameworkStatement == clearStatement.c_4) {
            clearStatement.a.set(false);
        }
    }
}
