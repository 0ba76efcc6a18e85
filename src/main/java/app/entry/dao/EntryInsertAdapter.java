/*
 * Supplies the INSERT for the entries table and the parameter binding that the update adapter also
 * uses. bindColumns fills the thirteen placeholders in column order, and bindText lets nullable
 * text fields go in as NULL.
 */
package app.entry.dao;

import app.feed.model.Entry;

import b.x.c_2;
import b.x.q;
import b.z.a.d_2;
import b.z.a.f_2;

/**
 * Inserts entries; an id of 0 lets the database assign one.
 */
public class EntryInsertAdapter extends c_2<Entry> {

    public EntryInsertAdapter(EntryDaoImpl dao, q db) {
        super(db);
    }

    @Override
    protected String c() {
        // OR ABORT means a constraint conflict stops this insert with an error and undoes its
        // changes rather than replacing a stored row.
        return "INSERT OR ABORT INTO `entries` (`id`,`feed_id`,`title`,`author`,`date`,`date_millis`,`url`,`thumb_url`,`content`,`excerpt`,`is_unread`,`is_recent_read`,`is_bookmarked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(f_2 statement, Entry entry) {
        bindColumns(statement, entry);
    }

    /** Binds the 13 columns, in table order, to parameters 1-13. */
    static void bindColumns(d_2 statement, Entry entry) {
        // This order must match the column lists in both the INSERT and the UPDATE. Parameter 1 is
        // id and 13 is is_bookmarked, and a shift would write values into the wrong columns.
        statement.a(1, entry.id);
        statement.a(2, entry.feedId);
        bindText(statement, 3, entry.title);
        bindText(statement, 4, entry.author);
        bindText(statement, 5, entry.date);
        statement.a(6, entry.dateMillis);
        bindText(statement, 7, entry.url);
        bindText(statement, 8, entry.thumbUrl);
        bindText(statement, 9, entry.content);
        bindText(statement, 10, entry.excerpt);
        statement.a(11, entry.isUnread);
        statement.a(12, entry.isRecentRead);
        statement.a(13, entry.isBookmarked);
    }

    /** Binds the text, or NULL when it is null. */
    public static void bindText(d_2 statement, int index, String value) {
        if (value == null) {
            statement.a(index);
        } else {
            statement.a(index, value);
        }
    }
}
