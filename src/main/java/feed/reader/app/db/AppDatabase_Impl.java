/*
 * Supplies the open helper built on AppDatabaseSchema at version 1 with the identity hash, and
 * hands out the DAOs. Each DAO is created lazily on its accessor's first call, cached in a field
 * and then returned on every later call to this database instance. Every accessor is synchronized
 * on the database object, so concurrent first calls from several threads share one DAO instead of
 * each building its own.
 */
package feed.reader.app.db;

import android.content.Context;

import app.db.setup.AppDatabaseSchema;
import app.entry.dao.CategoryDao;
import app.entry.dao.EntryDao;
import app.entry.dao.EntryDaoImpl;
import app.entry.dao.FeedItemDao;
import app.entry.dao.FeedTimestampDao;
import app.entry.dao.FeedUpdateDao;
import app.entry.dao.YoutubeDao;

import b.x.r;

import feed.reader.app.data.dao.ChannelDaoImpl;
import feed.reader.app.data.dao.VideoDaoImpl;

/**
 * Builds the schema's open helper and creates each DAO on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /** Stored in room_master_table by AppDatabaseSchema and checked on every open. */
    public static final String IDENTITY_HASH = "22fa37c071f359fd01dac4255b7c936f";

    /**
     * Each field starts null and is filled by its accessor; once set it never changes for the life
     * of this instance.
     */
    private CategoryDao categoryDao;
    private FeedItemDao feedItemDao;
    private YoutubeDao youtubeDao;
    private EntryDao entryDao;
    private FeedUpdateDao feedUpdateDao;
    private FeedTimestampDao feedTimestampDao;
    private VideoDaoImpl videoDao;
    private ChannelDaoImpl channelDao;

    /** Schema version 1. */
    @Override
    protected r createOpenHelper(Context context, String name) {
        // The schema object receives this database instance together with the version, and the
        // hash is passed alongside so the helper can compare it with the stored one.
        return new r(context, name, new AppDatabaseSchema(this, 1), IDENTITY_HASH);
    }

    @Override
    public synchronized CategoryDao categoryDao() {
        // The check and the assignment run under the method's lock, so two threads calling at once
        // cannot both see null and each create a CategoryDao.
        if (categoryDao == null) {
            categoryDao = new CategoryDao(this);
        }
        return categoryDao;
    }

    @Override
    public synchronized FeedItemDao feedItemDao() {
        if (feedItemDao == null) {
            feedItemDao = new FeedItemDao(this);
        }
        return feedItemDao;
    }

    @Override
    public synchronized YoutubeDao youtubeDao() {
        if (youtubeDao == null) {
            youtubeDao = new YoutubeDao(this);
        }
        return youtubeDao;
    }

    @Override
    public synchronized EntryDao entryDao() {
        if (entryDao == null) {
            // The declared type is EntryDao but the object built is EntryDaoImpl; every other
            // accessor constructs its declared type directly.
            entryDao = new EntryDaoImpl(this);
        }
        return entryDao;
    }

    @Override
    public synchronized FeedUpdateDao feedUpdateDao() {
        if (feedUpdateDao == null) {
            feedUpdateDao = new FeedUpdateDao(this);
        }
        return feedUpdateDao;
    }

    @Override
    public synchronized FeedTimestampDao feedTimestampDao() {
        if (feedTimestampDao == null) {
            feedTimestampDao = new FeedTimestampDao(this);
        }
        return feedTimestampDao;
    }

    @Override
    public synchronized VideoDaoImpl videoDao() {
        if (videoDao == null) {
            videoDao = new VideoDaoImpl(this);
        }
        return videoDao;
    }

    @Override
    public synchronized ChannelDaoImpl channelDao() {
        if (channelDao == null) {
            channelDao = new ChannelDaoImpl(this);
        }
        return channelDao;
    }
}
