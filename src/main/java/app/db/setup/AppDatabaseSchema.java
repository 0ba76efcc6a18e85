/*
 * Defines six tables (feed, category, entries, youtube_type, youtube_video and youtube_search) in
 * two forms that must match: a creates them with SQL, indexes and foreign keys, and g builds
 * expected descriptions, compares them with the live database and throws IllegalStateException on
 * a mismatch. b drops the six tables and f drops triggers whose names carry the
 * room_fts_content_sync_ prefix. c and d pass the database to each callback in the shared
 * database.g list; d first stores the handle and turns on foreign keys. A change to one form must
 * be made in the other as well, or g fails.
 */
package app.db.setup;

import android.database.Cursor;

import b.x.q;
import b.x.r;
import b.z.a.b_2;

import feed.reader.app.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AppDatabaseSchema extends r.a_2 {

    /**
     * Shared with the callbacks: c and d read its g list, and d also writes the opened handle into
     * its a_5 field before calling its a method.
     */
    public final AppDatabase_Impl database;

    /**
     * schemaVersion goes straight to the superclass; this class keeps no copy of it.
     */
    public AppDatabaseSchema(AppDatabase_Impl database, int schemaVersion) {

        super(schemaVersion);

        this.database = database;
    }

    /**
     * Checks the tables one after another and throws at the first mismatch, so tables after a
     * failing one are not examined; every expected value here must mirror the CREATE statements in
     * a.
     */
    @Override
    public void g(b_2 db) {

        // feed table
        HashMap<String, b.x.c.c_2.a_2> feedTableColumnsMap = new HashMap<>(5);
        // Arguments are name, type, a flag and a number; the flag is true exactly where a declares
        // NOT NULL and the number is 1 only on the primary key, so id gets true, 1 while the
        // nullable TEXT title gets false, 0.
        feedTableColumnsMap.put("id", new b.x.c.c_2.a_2("id", "INTEGER", true, 1));
        feedTableColumnsMap.put("category_id", new b.x.c.c_2.a_2("category_id", "INTEGER", true, 0));
        feedTableColumnsMap.put("title", new b.x.c.c_2.a_2("title", "TEXT", false, 0));
        feedTableColumnsMap.put("feed_url", new b.x.c.c_2.a_2("feed_url", "TEXT", false, 0));
        feedTableColumnsMap.put("site_url", new b.x.c.c_2.a_2("site_url", "TEXT", false, 0));
        HashSet<b.x.c.c_2.b_2> feedTableForeignKeysSet = new HashSet<>(1);
        // The second and third strings line up with the ON DELETE and ON UPDATE actions written in
        // a: here both are NO ACTION, while entries below uses CASCADE for delete only.
        feedTableForeignKeysSet.add(new b.x.c.c_2.b_2("category", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        HashSet<b.x.c.c_2.d_2> feedTableIndicesSet = new HashSet<>(2);
        feedTableIndicesSet.add(new b.x.c.c_2.d_2("index_feed_category_id", false, Arrays.asList("category_id")));
        // The boolean marks a UNIQUE index, matching CREATE UNIQUE INDEX on feed_url in a, so two
        // feeds cannot share one URL; the category_id index above is false.
        feedTableIndicesSet.add(new b.x.c.c_2.d_2("index_feed_feed_url", true, Arrays.asList("feed_url")));
        b.x.c.c_2 feedTableInfo = new b.x.c.c_2("feed", feedTableColumnsMap, feedTableForeignKeysSet, feedTableIndicesSet);
        // The live description is read from db by table name; equality covers columns, foreign
        // keys and indices together, so one difference in any of them fails the check.
        b.x.c.c_2 feedTable = b.x.c.c_2.a(db, "feed");
        // The message prints both descriptions, so the differing column, key or index can be found
        // by comparing them.
        if (!feedTableInfo.equals(feedTable))
            throw new IllegalStateException("Migration didn't properly handle feed(feed.reader.app.db.entity.FeedEntity).\n" + " Expected:\n" + feedTableInfo + "\n" + " Found:\n" + feedTable);

        // category table
        HashMap<String, b.x.c.c_2.a_2> categoryTableColumnsMap = new HashMap<>(2);
        categoryTableColumnsMap.put("id", new b.x.c.c_2.a_2("id", "INTEGER", true, 1));
        categoryTableColumnsMap.put("title", new b.x.c.c_2.a_2("title", "TEXT", false, 0));
        // An empty set is still passed, because category has no foreign keys and the comparison
        // needs a matching empty set.
        HashSet<b.x.c.c_2.b_2> categoryTableForeignKeysSet = new HashSet<>(0);
        HashSet<b.x.c.c_2.d_2> categoryTableIndicesSet = new HashSet<>(1);
        categoryTableIndicesSet.add(new b.x.c.c_2.d_2("index_category_title", true, Arrays.asList("title")));
        b.x.c.c_2 categoryTableInfo = new b.x.c.c_2("category", categoryTableColumnsMap, categoryTableForeignKeysSet, categoryTableIndicesSet);
        b.x.c.c_2 categoryTable = b.x.c.c_2.a(db, "category");
        if (!categoryTableInfo.equals(categoryTable))
            throw new IllegalStateException("Migration didn't properly handle category(feed.reader.app.db.entity.CategoryEntity).\n" + " Expected:\n" + categoryTableInfo + "\n" + " Found:\n" + categoryTable);

        // entries table
        HashMap<String, b.x.c.c_2.a_2> entriesTableColumnsMap = new HashMap<>(13);
        entriesTableColumnsMap.put("id", new b.x.c.c_2.a_2("id", "INTEGER", true, 1));
        entriesTableColumnsMap.put("feed_id", new b.x.c.c_2.a_2("feed_id", "INTEGER", true, 0));
        entriesTableColumnsMap.put("title", new b.x.c.c_2.a_2("title", "TEXT", false, 0));
        entriesTableColumnsMap.put("author", new b.x.c.c_2.a_2("author", "TEXT", false, 0));
        entriesTableColumnsMap.put("date", new b.x.c.c_2.a_2("date", "TEXT", false, 0));
        // date_millis is NOT NULL (true), while the TEXT date beside it stays nullable.
        entriesTableColumnsMap.put("date_millis", new b.x.c.c_2.a_2("date_millis", "INTEGER", true, 0));
        entriesTableColumnsMap.put("url", new b.x.c.c_2.a_2("url", "TEXT", false, 0));
        entriesTableColumnsMap.put("thumb_url", new b.x.c.c_2.a_2("thumb_url", "TEXT", false, 0));
        entriesTableColumnsMap.put("content", new b.x.c.c_2.a_2("content", "TEXT", false, 0));
        entriesTableColumnsMap.put("excerpt", new b.x.c.c_2.a_2("excerpt", "TEXT", false, 0));
        entriesTableColumnsMap.put("is_unread", new b.x.c.c_2.a_2("is_unread", "INTEGER", true, 0));
        entriesTableColumnsMap.put("is_recent_read", new b.x.c.c_2.a_2("is_recent_read", "INTEGER", true, 0));
        entriesTableColumnsMap.put("is_bookmarked", new b.x.c.c_2.a_2("is_bookmarked", "INTEGER", true, 0));
        HashSet<b.x.c.c_2.b_2> entriesTableForeignKeysSet = new HashSet<>(1);
        // CASCADE on delete: removing a feed row removes its entries, but only once d has enabled
        // foreign keys on the connection.
        entriesTableForeignKeysSet.add(new b.x.c.c_2.b_2("feed", "CASCADE", "NO ACTION", Arrays.asList("feed_id"), Arrays.asList("id")));
        HashSet<b.x.c.c_2.d_2> entriesTableIndicesSet = new HashSet<>(1);
        entriesTableIndicesSet.add(new b.x.c.c_2.d_2("index_entries_feed_id", false, Arrays.asList("feed_id")));
        b.x.c.c_2 entriesTableInfo = new b.x.c.c_2("entries", entriesTableColumnsMap, entriesTableForeignKeysSet, entriesTableIndicesSet);
        b.x.c.c_2 entriesTable = b.x.c.c_2.a(db, "entries");
        if (!entriesTableInfo.equals(entriesTable))
            throw new IllegalStateException(
                    "Migration didn't properly handle entries(feed.reader.app.db.entity.EntryEntity).\n" +
                            " Expected:\n" + entriesTableInfo + "\n" +
                            " Found:\n" + entriesTable);

        // youtube type table
        HashMap<String, b.x.c.c_2.a_2> youtubeTypeTableColumnsMap = new HashMap<>(5);
        youtubeTypeTableColumnsMap.put("id", new b.x.c.c_2.a_2("id", "INTEGER", true, 1));
        youtubeTypeTableColumnsMap.put("unique_id", new b.x.c.c_2.a_2("unique_id", "TEXT", false, 0));
        youtubeTypeTableColumnsMap.put("title", new b.x.c.c_2.a_2("title", "TEXT", false, 0));
        youtubeTypeTableColumnsMap.put("is_channel", new b.x.c.c_2.a_2("is_channel", "INTEGER", true, 0));
        youtubeTypeTableColumnsMap.put("order_num", new b.x.c.c_2.a_2("order_num", "INTEGER", true, 0));
        HashSet<b.x.c.c_2.b_2> youtubeTypeTableForeignKeysSet = new HashSet<>(0);
        HashSet<b.x.c.c_2.d_2> youtubeTypeTableIndicesSet = new HashSet<>(1);
        youtubeTypeTableIndicesSet.add(new b.x.c.c_2.d_2("index_youtube_type_unique_id", true, Arrays.asList("unique_id")));
        b.x.c.c_2 youtubeTypeTableInfo = new b.x.c.c_2("youtube_type", youtubeTypeTableColumnsMap, youtubeTypeTableForeignKeysSet, youtubeTypeTableIndicesSet);
        b.x.c.c_2 youtubeTypeTable = b.x.c.c_2.a(db, "youtube_type");
        if (!youtubeTypeTableInfo.equals(youtubeTypeTable))
            throw new IllegalStateException("Migration didn't properly handle youtube_type(feed.reader.app.db.entity.YoutubeTypeEntity).\n" + " Expected:\n" + youtubeTypeTableInfo + "\n" + " Found:\n" + youtubeTypeTable);

        // youtube video table
        HashMap<String, b.x.c.c_2.a_2> youtubeVideoTableColumnsMap = new HashMap<>(10);
        youtubeVideoTableColumnsMap.put("id", new b.x.c.c_2.a_2("id", "INTEGER", true, 1));
        youtubeVideoTableColumnsMap.put("type_id", new b.x.c.c_2.a_2("type_id", "INTEGER", true, 0));
        youtubeVideoTableColumnsMap.put("video_id", new b.x.c.c_2.a_2("video_id", "TEXT", false, 0));
        youtubeVideoTableColumnsMap.put("title", new b.x.c.c_2.a_2("title", "TEXT", false, 0));
        youtubeVideoTableColumnsMap.put("channel", new b.x.c.c_2.a_2("channel", "TEXT", false, 0));
        youtubeVideoTableColumnsMap.put("date", new b.x.c.c_2.a_2("date", "TEXT", false, 0));
        youtubeVideoTableColumnsMap.put("date_millis", new b.x.c.c_2.a_2("date_millis", "INTEGER", true, 0));
        youtubeVideoTableColumnsMap.put("duration", new b.x.c.c_2.a_2("duration", "TEXT", false, 0));
        youtubeVideoTableColumnsMap.put("views", new b.x.c.c_2.a_2("views", "TEXT", false, 0));
        youtubeVideoTableColumnsMap.put("thumb_url", new b.x.c.c_2.a_2("thumb_url", "TEXT", false, 0));
        HashSet<b.x.c.c_2.b_2> youtubeVideoTableForeignKeysSet = new HashSet<>(1);
        // Same CASCADE rule as entries: deleting a youtube_type row removes the videos whose
        // type_id points at it.
        youtubeVideoTableForeignKeysSet.add(new b.x.c.c_2.b_2("youtube_type", "CASCADE", "NO ACTION", Arrays.asList("type_id"), Arrays.asList("id")));
        HashSet<b.x.c.c_2.d_2> youtubeVideoTableIndicesSet = new HashSet<>(1);
        youtubeVideoTableIndicesSet.add(new b.x.c.c_2.d_2("index_youtube_video_type_id", false, Arrays.asList("type_id")));
        b.x.c.c_2 youtubeVideoTableInfo = new b.x.c.c_2("youtube_video", youtubeVideoTableColumnsMap, youtubeVideoTableForeignKeysSet, youtubeVideoTableIndicesSet);
        b.x.c.c_2 youtubeVideoTable = b.x.c.c_2.a(db, "youtube_video");
        if (!youtubeVideoTableInfo.equals(youtubeVideoTable))
            throw new IllegalStateException("Migration didn't properly handle youtube_video(feed.reader.app.db.entity.YoutubeVideoEntity).\n" + " Expected:\n" + youtubeVideoTableInfo + "\n" + " Found:\n" + youtubeVideoTable);

        // youtube search table
        HashMap<String, b.x.c.c_2.a_2> youtubeSearchTableColumnsMap = new HashMap<>(8);
        // youtube_search has no AUTOINCREMENT id; its text video_id is the only primary key, hence
        // true, 1, and the table has no foreign keys or indices.
        youtubeSearchTableColumnsMap.put("video_id", new b.x.c.c_2.a_2("video_id", "TEXT", true, 1));
        youtubeSearchTableColumnsMap.put("title", new b.x.c.c_2.a_2("title", "TEXT", false, 0));
        youtubeSearchTableColumnsMap.put("channel", new b.x.c.c_2.a_2("channel", "TEXT", false, 0));
        youtubeSearchTableColumnsMap.put("date", new b.x.c.c_2.a_2("date", "TEXT", false, 0));
        youtubeSearchTableColumnsMap.put("date_millis", new b.x.c.c_2.a_2("date_millis", "INTEGER", true, 0));
        youtubeSearchTableColumnsMap.put("duration", new b.x.c.c_2.a_2("duration", "TEXT", false, 0));
        youtubeSearchTableColumnsMap.put("views", new b.x.c.c_2.a_2("views", "TEXT", false, 0));
        youtubeSearchTableColumnsMap.put("thumb_url", new b.x.c.c_2.a_2("thumb_url", "TEXT", false, 0));
        HashSet<b.x.c.c_2.b_2> youtubeSearchTableForeignKeysSet = new HashSet<>(0);
        HashSet<b.x.c.c_2.d_2> youtubeSearchTableIndicesSet = new HashSet<>(0);
        b.x.c.c_2 youtubeSearchTableInfo = new b.x.c.c_2("youtube_search", youtubeSearchTableColumnsMap, youtubeSearchTableForeignKeysSet, youtubeSearchTableIndicesSet);
        b.x.c.c_2 youtubeSearchTable = b.x.c.c_2.a(db, "youtube_search");
        if (!youtubeSearchTableInfo.equals(youtubeSearchTable))
            throw new IllegalStateException("Migration didn't properly handle youtube_search(feed.reader.app.db.entity.YoutubeSearchEntity).\n" + " Expected:\n" + youtubeSearchTableInfo + "\n" + " Found:\n" + youtubeSearchTable);
    }

    /**
     * Builds the full schema: each table, then its indexes, then the identity row. SQLite checks
     * foreign key targets when rows are written, not at CREATE time, so feed can be created before
     * the category table it references.
     */
    @Override
    public void a(b_2 _db) {

        // The cast fixes the argument's runtime type; any other b_2 implementation throws
        // ClassCastException here.
        b.z.a.a.b_2 db = (b.z.a.a.b_2) _db;

        // feed table
        db.b
                .execSQL("CREATE TABLE IF NOT EXISTS `feed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `feed_url` TEXT, `site_url` TEXT, FOREIGN KEY(`category_id`) REFERENCES `category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.b
                .execSQL("CREATE  INDEX `index_feed_category_id` ON `feed` (`category_id`)");
        db.b
                .execSQL("CREATE UNIQUE INDEX `index_feed_feed_url` ON `feed` (`feed_url`)");

        // category table
        db.b
                .execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
        db.b
                .execSQL("CREATE UNIQUE INDEX `index_category_title` ON `category` (`title`)");

        // entries table
        db.b
                .execSQL("CREATE TABLE IF NOT EXISTS `entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feed_id` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `date` TEXT, `date_millis` INTEGER NOT NULL, `url` TEXT, `thumb_url` TEXT, `content` TEXT, `excerpt` TEXT, `is_unread` INTEGER NOT NULL, `is_recent_read` INTEGER NOT NULL, `is_bookmarked` INTEGER NOT NULL, FOREIGN KEY(`feed_id`) REFERENCES `feed`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.b
                .execSQL("CREATE  INDEX `index_entries_feed_id` ON `entries` (`feed_id`)");

        // youtube type table
        db.b
                .execSQL("CREATE TABLE IF NOT EXISTS `youtube_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `title` TEXT, `is_channel` INTEGER NOT NULL, `order_num` INTEGER NOT NULL)");
        db.b
                .execSQL("CREATE UNIQUE INDEX `index_youtube_type_unique_id` ON `youtube_type` (`unique_id`)");

        // youtube video table
        db.b
                .execSQL("CREATE TABLE IF NOT EXISTS `youtube_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` INTEGER NOT NULL, `video_id` TEXT, `title` TEXT, `channel` TEXT, `date` TEXT, `date_millis` INTEGER NOT NULL, `duration` TEXT, `views` TEXT, `thumb_url` TEXT, FOREIGN KEY(`type_id`) REFERENCES `youtube_type`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.b
                .execSQL("CREATE  INDEX `index_youtube_video_type_id` ON `youtube_video` (`type_id`)");

        // youtube search table
        db.b
                .execSQL("CREATE TABLE IF NOT EXISTS `youtube_search` (`video_id` TEXT NOT NULL, `title` TEXT, `channel` TEXT, `date` TEXT, `date_millis` INTEGER NOT NULL, `duration` TEXT, `views` TEXT, `thumb_url` TEXT, PRIMARY KEY(`video_id`))");

        // One-row table holding an identity hash next to the app tables; b does not drop it.
        db.b
                .execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 overwrites any earlier row, so the table keeps a
        // single row however often this runs.
        db.b
                .execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"22fa37c071f359fd01dac4255b7c936f\")");
    }

    /**
     * Drops each of the six app tables; IF EXISTS turns a missing table into a no-op, and SQLite
     * drops each table's indexes with it.
     */
    @Override
    public void b(b_2 _db) {

        b.z.a.a.b_2 db = (b.z.a.a.b_2) _db;

        db.b
                .execSQL("DROP TABLE IF EXISTS `feed`");
        db.b
                .execSQL("DROP TABLE IF EXISTS `category`");
        db.b
                .execSQL("DROP TABLE IF EXISTS `entries`");
        db.b
                .execSQL("DROP TABLE IF EXISTS `youtube_type`");
        db.b
                .execSQL("DROP TABLE IF EXISTS `youtube_video`");
        db.b
                .execSQL("DROP TABLE IF EXISTS `youtube_search`");
    }

    /**
     * Passes db to a on every callback in database.g; DefaultFeedsCallback, if registered there,
     * uses this call to queue the default data load.
     */
    @Override
    public void c(b_2 db) {

        // notify registered callbacks
        List<q.b_2> callbacks = database.g;

        // A null list means no callbacks were registered, and nothing is called.
        if (callbacks != null) {
            // The size is read once, so callbacks added during the loop are not called in this
            // pass.
            int _callbacksSize = callbacks.size();
            for (int _i = 0; _i < _callbacksSize; _i += 1) {
                database.g.get(_i).a(db);
            }
        }
    }

    /**
     * Order matters: the handle is stored and foreign keys enabled before database.a and the
     * callbacks run, so all their writes see the CASCADE rules enforced.
     */
    @Override
    public void d(b_2 _db) {
        database.a_5 = _db;
        b.z.a.a.b_2 db = (b.z.a.a.b_2) _db;

        db.b
        .execSQL("PRAGMA foreign_keys = ON");
        database.a(_db);

        List<q.b_2> callbacks = database.g;
        if (callbacks != null) {
            int _callbacksSize = callbacks.size();

            for (int _i = 0; _i < _callbacksSize; _i += 1) {
                database.g.get(_i).b(db);
            }
        }
    }

    /**
     * Reads every trigger name first, then drops only those that start with
     * room_fts_content_sync_; other triggers stay.
     */
    @Override
    public void f(b_2 _db) {
        final List<String> _dropSQL = new ArrayList<>();
        b.z.a.a.b_2 db = (b.z.a.a.b_2) _db;

        Cursor cursor = db.b
                ("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        // The cursor is closed in finally, so it is released even if reading throws, and before
        // any DROP statement changes the schema.
        try {
            while (cursor.moveToNext()) {
                _dropSQL.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }

        for (String _drop : _dropSQL) {
            // startsWith is case-sensitive, so a name with the prefix in another case is kept.
            if (_drop.startsWith("room_fts_content_sync_"))
                db.b.execSQL("DROP TRIGGER IF EXISTS " + _drop);
        }
    }

    /**
     * Does nothing; a call leaves the database unchanged.
     */
    @Override
    public void e(b_2 _db) {

    }
}
