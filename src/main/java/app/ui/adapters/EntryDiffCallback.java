/*
 * Compares two Entry objects in two ways for the p.c_2 base class. Method a requires equal id,
 * unread flag, bookmark flag, date millis and URL, and b matches by URL when both URLs are
 * non-empty and otherwise by id.
 */
package app.ui.adapters;

import android.text.TextUtils;

import b.w.a.p;

import app.feed.model.Entry;

public final class EntryDiffCallback extends p.c_2 {

    @Override
    public boolean a(Object item1, Object item2) {
        Entry oldItem = (Entry) item1;
        Entry newItem = (Entry) item2;

        try {
            // If oldItem.url is null, equals throws NullPointerException, the trace is printed,
            // and the catch repeats the same check with the URL left out.
            return oldItem.id == newItem.id &&
                    oldItem.isUnread == newItem.isUnread &&
                    oldItem.isBookmarked == newItem.isBookmarked &&
                    oldItem.dateMillis == newItem.dateMillis &&
                    oldItem.url.equals(newItem.url);
        } catch (Exception err) {
            err.printStackTrace();
            return oldItem.id == newItem.id &&
                    oldItem.isUnread == newItem.isUnread &&
                    oldItem.isBookmarked == newItem.isBookmarked &&
                    oldItem.dateMillis == newItem.dateMillis;
        }
    }

    @Override
    public boolean b(Object item1, Object item2) {
        Entry oldItem = (Entry) item1;
        Entry newItem = (Entry) item2;

        // Example: URLs "x" and "x" with ids 1 and 2 give true; if either URL is null or empty,
        // ids 1 and 2 give false.
        if (!TextUtils.isEmpty(oldItem.url) && !TextUtils.isEmpty(newItem.url)) {
            return oldItem.url.equals(newItem.url);
        } else {
            return oldItem.id == newItem.id;
        }
    }
}
