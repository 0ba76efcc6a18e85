/*
 * Maps VideoType objects to rows of the youtube_type table and back. Inserts go through one
 * prepared adapter built in the constructor, and getAll and getVideoType turn cursor rows into
 * VideoType through read. updateTitle compiles and runs its own update. No method here opens a
 * transaction, so batch inserts depend on the caller for that.
 */
package app.entry.dao;

import android.database.Cursor;

import app.feed.model.VideoType;

import b.x.c_2;
import b.x.q;
import b.x.s;
import b.z.a.f_2;

import java.util.List;

/**
 * Reads and inserts rows of the youtube_type table (the playlist and channel tabs).
 */
public class YoutubeDao {
    public final q db;
    public final c_2<VideoType> insertionAdapter;

    public YoutubeDao(q db) {
        this.db = db;
        this.insertionAdapter = new c_2<VideoType>(db) {
            @Override
            protected String c() {
                // nullif(?, 0) turns a typeId of 0 into NULL, so SQLite assigns a new id. INSERT
                // OR ABORT makes a constraint conflict fail the statement instead of replacing the
                // existing row.
                return "INSERT OR ABORT INTO `youtube_type` (`id`,`unique_id`,`title`,`is_channel`,`order_num`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void a(f_2 statement, VideoType type) {
                // The bind order must match the column list: id, unique_id, title, is_channel,
                // order_num.
                statement.a(1, type.typeId);
                EntryInsertAdapter.bindText(statement, 2, type.uniqueId);
                EntryInsertAdapter.bindText(statement, 3, type.title);
                statement.a(4, type.isChannel);
                statement.a(5, type.orderNum);
            }
        };
    }

    /** All types in tab order. */
    public List<VideoType> getAll() {
        // Types that share an order_num are ordered by id.
        return Rows.all(db, s.a("SELECT * FROM youtube_type ORDER BY order_num, id", 0), YoutubeDao::read);
    }

    public VideoType getVideoType(String uniqueId) {
        s query = s.a("SELECT * FROM youtube_type WHERE unique_id = ? LIMIT 1", 1);
        // A SQL comparison with NULL is never true, so a null uniqueId matches no row.
        if (uniqueId == null) {
            query.a(1);
        } else {
            query.a(1, uniqueId);
        }
        return Rows.first(db, query, YoutubeDao::read);
    }

    /** Inserts the types in order; the caller holds the transaction. */
    public void insertAll(List<VideoType> types) {
        insertionAdapter.b(types);
    }

    /** Sets the title of the type with this id. */
    public void updateTitle(int typeId, String title) {
        f_2 statement = db.a("UPDATE youtube_type SET title = ? WHERE id = ?");
        EntryInsertAdapter.bindText(statement, 1, title);
        statement.a(2, typeId);
        statement.b();
    }

    private static VideoType read(Cursor cursor) {
        VideoType type = new VideoType(Rows.text(cursor, "unique_id"), Rows.text(cursor, "title"),
                Rows.integer(cursor, "is_channel"), Rows.integer(cursor, "order_num"));
        // The constructor does not take the id column, so it is set afterwards.
        type.typeId = Rows.integer(cursor, "id");
        return type;
    }
}
