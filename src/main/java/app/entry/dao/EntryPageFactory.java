/*
 * Backs the paged entry lists. Each subclass passes one query, and every call to a() makes a fresh
 * page source over that query on the DAO's database. That source's convertRows turns each page's
 * cursor rows into Entry objects. Author and content are never read here, so entries loaded this
 * way leave those fields unset.
 */
package app.entry.dao;

import android.database.Cursor;

import app.feed.model.Entry;

import b.v.j;
import b.v.j.a_2;
import b.x.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes page sources over one entry-list query, which selects the list columns (no author or
 * content).
 */
public class EntryPageFactory extends a_2<Integer, Entry> {

    public final EntryDaoImpl dao;
    public final s query;

    public EntryPageFactory(EntryDaoImpl dao, s query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public j<Integer, Entry> a() {
        // Each call makes a new source, and every source reuses the same query object.
        return new b.x.b.a_2<Entry>(dao.__db, query) {
            @Override
            protected List<Entry> convertRows(Cursor cursor) {
                // Each column index is worked out once per page, before the row loop, and reused
                // for every row.
                int id = a.a.b.b.c_2.a(cursor, "id");
                int feedId = a.a.b.b.c_2.a(cursor, "feed_id");
                int title = a.a.b.b.c_2.a(cursor, "title");
                int date = a.a.b.b.c_2.a(cursor, "date");
                int dateMillis = a.a.b.b.c_2.a(cursor, "date_millis");
                int url = a.a.b.b.c_2.a(cursor, "url");
                int thumbUrl = a.a.b.b.c_2.a(cursor, "thumb_url");
                int excerpt = a.a.b.b.c_2.a(cursor, "excerpt");
                int isUnread = a.a.b.b.c_2.a(cursor, "is_unread");
                int isRecentRead = a.a.b.b.c_2.a(cursor, "is_recent_read");
                int isBookmarked = a.a.b.b.c_2.a(cursor, "is_bookmarked");
                // The list is sized to the page's row count, and an empty page gives an empty
                // list.
                List<Entry> entries = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Entry entry = new Entry();
                    entry.id = cursor.getInt(id);
                    entry.feedId = cursor.getInt(feedId);
                    entry.title = cursor.getString(title);
                    entry.date = cursor.getString(date);
                    entry.dateMillis = cursor.getLong(dateMillis);
                    entry.url = cursor.getString(url);
                    entry.thumbUrl = cursor.getString(thumbUrl);
                    entry.excerpt = cursor.getString(excerpt);
                    // The three flags stay ints as stored rather than becoming booleans.
                    entry.isUnread = cursor.getInt(isUnread);
                    entry.isRecentRead = cursor.getInt(isRecentRead);
                    entry.isBookmarked = cursor.getInt(isBookmarked);
                    entries.add(entry);
                }
                return entries;
            }
        };
    }
}
