package feed.reader.app.data.dao;

import android.database.Cursor;

import app.entry.dao.EntryInsertAdapter;
import app.entry.dao.Rows;

import b.v.j;
import b.x.c_2;
import b.x.q;
import b.x.s;
import b.z.a.d_2;
import b.z.a.f_2;

import feed.reader.app.data.model.Channel;

import java.util.List;

/**
 * Pages and stores YouTube search results (the youtube_search table, keyed by video_id). Also
 * holds the column mapping that the video table shares.
 */
public class ChannelDaoImpl {
    public final q db;
    public final c_2<Channel> insertionAdapter;

    public ChannelDaoImpl(q db) {
        this.db = db;
        this.insertionAdapter = new c_2<Channel>(db) {
            @Override
            protected String c() {
                // OR REPLACE lets a repeated video_id overwrite the stored result instead of
                // failing.
                return "INSERT OR REPLACE INTO `youtube_search` (`video_id`,`title`,`channel`,`date`,`date_millis`,`duration`,`views`,`thumb_url`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 statement, Channel row) {
                // Search rows bind the shared columns from parameter 1; the video table binds them
                // from 3.
                bind(statement, 1, row);
            }
        };
    }

    /** Search results, newest first. */
    public j.a_2<Integer, Channel> getSearchResults() {
        // video_id breaks ties between equal dates, so the order, and with it the page contents,
        // stays stable.
        return Rows.pages(db, s.a("SELECT * FROM youtube_search ORDER BY date_millis DESC, video_id", 0),
                cursor -> read(cursor, new Channel()));
    }

    /** Stores the results in one transaction, replacing rows with the same video_id. */
    public void insertAll(List<Channel> rows) {
        insertAll(db, insertionAdapter, rows);
    }

    /**
     * Shared with the video DAO. The finally step runs even when the insert throws.
     */
    static <T> void insertAll(q db, c_2<T> adapter, List<T> rows) {
        db.b();
        try {
            adapter.b(rows);
            // Reached only after every row has been inserted.
            db.k();
        } finally {
            db.d();
        }
    }

    /** Binds the eight shared columns, in table order, from parameter first on. */
    static void bind(d_2 statement, int first, Channel row) {
        // Uses parameters first to first + 7: 1 to 8 for search rows, 3 to 10 for videos.
        EntryInsertAdapter.bindText(statement, first, row.videoId);
        EntryInsertAdapter.bindText(statement, first + 1, row.title);
        EntryInsertAdapter.bindText(statement, first + 2, row.channel);
        EntryInsertAdapter.bindText(statement, first + 3, row.date);
        statement.a(first + 4, row.dateMillis);
        EntryInsertAdapter.bindText(statement, first + 5, row.duration);
        EntryInsertAdapter.bindText(statement, first + 6, row.views);
        EntryInsertAdapter.bindText(statement, first + 7, row.imageUrl);
    }

    /** Reads the shared columns of the current row into row. */
    static <T extends Channel> T read(Cursor cursor, T row) {
        row.videoId = Rows.text(cursor, "video_id");
        row.title = Rows.text(cursor, "title");
        row.channel = Rows.text(cursor, "channel");
        row.date = Rows.text(cursor, "date");
        // Read as a long because millis values exceed an int, whose maximum is 2147483647.
        row.dateMillis = cursor.getLong(a.a.b.b.c_2.a(cursor, "date_millis"));
        row.duration = Rows.text(cursor, "duration");
        row.views = Rows.text(cursor, "views");
        row.imageUrl = Rows.text(cursor, "thumb_url");
        return row;
    }
}
