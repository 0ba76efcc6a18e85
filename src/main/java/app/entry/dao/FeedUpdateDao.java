package app.entry.dao;

import b.x.q;
import b.x.t;

/**
 * Clears the saved YouTube search results (the youtube_search table).
 */
public class FeedUpdateDao {
    public final q db;
    public final t clearStatement;

    public FeedUpdateDao(q db) {
        this.db = db;
        this.clearStatement = new t(db) {
            @Override
            protected String c() {
                // With no condition and no parameters, every saved search result is removed.
                return "DELETE FROM youtube_search";
            }
        };
    }
}
