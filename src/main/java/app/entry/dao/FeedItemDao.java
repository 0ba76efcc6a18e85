/*
 * Maps the feed table to PostInfo objects. Reads run through Rows, with read building one PostInfo
 * per row. Writes go through two adapters: an insert whose SQL stores id 0 as NULL, and an update
 * that rewrites the row with the matching id. Both fill their first five placeholders with bind,
 * so the column order is written once.
 */
package app.entry.dao;

import android.database.Cursor;

import app.feed.model.PostInfo;

import b.x.b_2;
import b.x.c_2;
import b.x.q;
import b.x.s;
import b.z.a.d_2;
import b.z.a.f_2;

import java.util.List;

/**
 * Reads, inserts and updates rows of the feed table.
 */
public class FeedItemDao {
    public final q db;
    /** Rewrites the feed row with the same id (FeedRepository.updateFeed). */
    public final b_2<PostInfo> updateAdapter;
    public final c_2<PostInfo> rowInsertAdapter;

    public FeedItemDao(q db) {
        this.db = db;
        this.updateAdapter = new b_2<PostInfo>(db) {
            @Override
            protected String c() {
                return "UPDATE OR ABORT `feed` SET `id` = ?,`category_id` = ?,`title` = ?,`feed_url` = ?,`site_url` = ? WHERE `id` = ?";
            }

            @Override
            public void a(f_2 statement, PostInfo feed) {
                bind(statement, feed);
                // Placeholder 6 is the WHERE id, and feed.id goes there again so the row keeps its
                // id.
                statement.a(6, feed.id);
            }
        };
        this.rowInsertAdapter = new c_2<PostInfo>(db) {
            @Override
            protected String c() {
                return "INSERT OR ABORT INTO `feed` (`id`,`category_id`,`title`,`feed_url`,`site_url`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void a(f_2 statement, PostInfo feed) {
                bind(statement, feed);
            }
        };
    }

    public List<PostInfo> getAll() {
        // There is no ORDER BY, so the feeds come back in whatever order SQLite yields.
        return Rows.all(db, s.a("SELECT * FROM feed", 0), FeedItemDao::read);
    }

    public PostInfo getPostInfo(int id) {
        s query = s.a("SELECT * FROM feed WHERE id = ?", 1);
        query.a(1, id);
        return Rows.first(db, query, FeedItemDao::read);
    }

    /** Inserts the feeds in order; the caller holds the transaction. */
    public void insertAll(List<PostInfo> feeds) {
        rowInsertAdapter.b(feeds);
    }

    /** Binds the five columns, in table order, to parameters 1-5. */
    private static void bind(d_2 statement, PostInfo feed) {
        // This order must match both column lists: id, category_id, title, feed_url, site_url.
        statement.a(1, feed.id);
        statement.a(2, feed.categoryId);
        EntryInsertAdapter.bindText(statement, 3, feed.title);
        EntryInsertAdapter.bindText(statement, 4, feed.feedUrl);
        EntryInsertAdapter.bindText(statement, 5, feed.siteUrl);
    }

    private static PostInfo read(Cursor cursor) {
        // The constructor takes id, category id, title, feed url and site url in that order, and
        // swapping two text arguments would mix up the fields without any error.
        return new PostInfo(Rows.integer(cursor, "id"), Rows.integer(cursor, "category_id"), Rows.text(cursor, "title"),
                Rows.text(cursor, "feed_url"), Rows.text(cursor, "site_url"));
    }
}
