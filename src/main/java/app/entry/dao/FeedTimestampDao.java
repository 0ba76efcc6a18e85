package app.entry.dao;

import b.x.q;
import b.x.t;

/**
 * Deletes stored videos (the youtube_video table): those of one type, or all of them.
 */
public class FeedTimestampDao {
    public final q db;
    /** Parameter 1 is the type id. */
    public final t deleteStatement;
    public final t clearStatement;

    public FeedTimestampDao(q db) {
        this.db = db;
        this.deleteStatement = new t(db) {
            @Override
            protected String c() {
                // Bind the type id to parameter 1 before each run.
                return "DELETE FROM youtube_video WHERE type_id = ?";
            }
        };
        this.clearStatement = new t(db) {
            @Override
            protected String c() {
                // There is no condition, so videos of every type are cleared.
                return "DELETE FROM youtube_video";
            }
        };
    }
}
