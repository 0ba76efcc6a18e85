/*
 * Supplies the UPDATE that overwrites all thirteen columns of one entries row. It fills them
 * through EntryInsertAdapter.bindColumns, so insert and update share one parameter order.
 */
package app.entry.dao;

import app.feed.model.Entry;

import b.x.b_2;
import b.x.q;
import b.z.a.f_2;

/**
 * Rewrites every column of the entry row with the same id.
 */
public class EntryDeleteOrUpdateAdapter extends b_2<Entry> {

    public EntryDeleteOrUpdateAdapter(EntryDaoImpl dao, q db) {
        super(db);
    }

    @Override
    protected String c() {
        return "UPDATE OR ABORT `entries` SET `id` = ?,`feed_id` = ?,`title` = ?,`author` = ?,`date` = ?,`date_millis` = ?,`url` = ?,`thumb_url` = ?,`content` = ?,`excerpt` = ?,`is_unread` = ?,`is_recent_read` = ?,`is_bookmarked` = ? WHERE `id` = ?";
    }

    @Override
    public void a(f_2 statement, Entry entry) {
        EntryInsertAdapter.bindColumns(statement, entry);
        // The WHERE placeholder is the 14th, and it gets the same id as the SET part, so the row
        // keeps its id.
        statement.a(14, entry.id);
    }
}
