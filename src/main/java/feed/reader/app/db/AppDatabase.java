package feed.reader.app.db;

import android.content.Context;

import app.core.AppExecutors;
import app.db.setup.DefaultFeedsCallback;
import app.entry.dao.CategoryDao;
import app.entry.dao.EntryDao;
import app.entry.dao.FeedItemDao;
import app.entry.dao.FeedTimestampDao;
import app.entry.dao.FeedUpdateDao;
import app.entry.dao.YoutubeDao;
import app.feed.model.Category;
import app.feed.model.PostInfo;
import app.feed.model.VideoType;

import b.x.q;

import feed.reader.app.data.dao.ChannelDaoImpl;
import feed.reader.app.data.dao.VideoDaoImpl;

import java.util.Collections;
import java.util.List;

/**
 * The app's database, one per application; the file is opened on first use, and seeded with
 * the default feeds when it is first created.
 */
public abstract class AppDatabase extends q {

    public static final String DATABASE_NAME = "feeds.db";

    /**
     * volatile, so the unlocked check in getInstance sees a fully built instance.
     */
    public static volatile AppDatabase instance;

    private Context appContext;

    /** Set once the default rows have been inserted. */
    public volatile boolean isDatabaseCreated;

    /**
     * Builds the application's database on its first call. The instance is stored before the file
     * is opened, so the seeding callback gets this same instance.
     */
    public static AppDatabase getInstance(Context context, AppExecutors executors) {
        Context appContext = context.getApplicationContext();
        // A call with a different application context builds a new database; otherwise the outer
        // check skips the lock once one exists.
        if (instance == null || instance.appContext != appContext) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock, so two first callers don't both build one.
                if (instance == null || instance.appContext != appContext) {
                    AppDatabase database = new AppDatabase_Impl();
                    database.appContext = appContext;
                    // Only the application context is kept, so the database never holds on to an
                    // activity.
                    database.init(appContext, DATABASE_NAME, Collections.singletonList(new DefaultFeedsCallback(executors, appContext)));
                    instance = database;
                }
            }
        }
        return instance;
    }

    /**
     * Inserts the categories, then the feeds that refer to them, then the video types, all in one
     * transaction.
     */
    public static void insertData(AppDatabase database, List<Category> categories, List<PostInfo> feeds, List<VideoType> types) {
        database.b();
        try {
            // Categories go in before the feeds that refer to them.
            database.categoryDao().insertAll(categories);
            database.feedItemDao().insertAll(feeds);
            database.youtubeDao().insertAll(types);
            database.k();
        } finally {
            // Runs whether or not an insert threw.
            database.d();
        }
    }

    /**
     * Nothing shown ever sets it back to false.
     */
    public void setDatabaseCreated() {
        isDatabaseCreated = true;
    }

    public abstract CategoryDao categoryDao();

    public abstract FeedItemDao feedItemDao();

    public abstract YoutubeDao youtubeDao();

    public abstract EntryDao entryDao();

    public abstract FeedUpdateDao feedUpdateDao();

    public abstract FeedTimestampDao feedTimestampDao();

    public abstract VideoDaoImpl videoDao();

    public abstract ChannelDaoImpl channelDao();
}
