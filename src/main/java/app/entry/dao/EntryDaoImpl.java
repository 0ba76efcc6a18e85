/*
 * Reads and updates rows of the entries table. Each method writes its SQL, binds arguments by
 * 1-based position and turns cursor rows into ids, urls, counts or Entry objects. Most reads
 * follow one pattern: a Cursor is obtained from __db and the bound statement, rows are copied out
 * inside try, and finally closes the cursor and calls b() on the statement. Methods returning a_2
 * open no cursor; they hand the bound statement to a factory built with this DAO. Write methods
 * size their IN lists to the input list and run between __db.b() and __db.d().
 */
package app.entry.dao;

import android.database.Cursor;

import app.feed.model.Entry;

import b.v.j.a_2;
import b.x.q;
import b.x.s;
import b.z.a.a.g_2;
import b.z.a.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EntryDaoImpl implements EntryDao {
   /**
    * Every query and write below goes through this handle, including the cursor helper and the
    * b(), k(), d() calls that wrap the updates and the delete.
    */
   public final q __db;
   public final b.x.c_2 __insertionAdapterOfEntry;
   public final b.x.b_2 __deleteOrUpdateAdapterOfEntry;
   public final b.x.t __preparedStmtOfClearEntries;

   /**
    * The handle is stored before the three helpers are built, and each helper receives this DAO
    * together with that same handle.
    */
   public EntryDaoImpl(q __db) {
      this.__db = __db;
      this.__insertionAdapterOfEntry = new EntryInsertAdapter(this, __db);
      this.__deleteOrUpdateAdapterOfEntry = new EntryDeleteOrUpdateAdapter(this, __db);
      this.__preparedStmtOfClearEntries = new ClearEntriesStatement(this, __db);
   }

   public a_2<Integer, Entry> getEntriesByCategory(int categoryId) {
      // The subquery keeps only entries whose feed belongs to the category, and GROUP BY url
      // leaves one row per url. Nothing in the SQL fixes which row of a url group supplies the
      // other columns. Newest date_millis comes first, and ties are broken by ascending id.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 1);
      // This is the only placeholder, inside the feed subquery. A category with no feeds produces
      // an empty result, not an error.
      _statement.a(1, categoryId);
      // The statement is only bound here and handed to the factory; this method opens no cursor.
      return new EntriesByCategoryFactory(this, _statement);
   }

   public a_2<Integer, Entry> getBookmarkedEntries() {
      // The filter is is_bookmarked = 1 exactly, so any other stored value, not only 0, leaves the
      // entry out.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE is_bookmarked = 1 GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 0);
      return new BookmarkedEntriesFactory(this, _statement);
   }

   public a_2<Integer, Entry> getBookmarkedEntriesAsc() {
      // Both sort keys are reversed relative to getBookmarkedEntries. With A(date 100, id 3),
      // B(100, 5) and C(200, 1), the descending form gives C, A, B and this one gives B, A, C, the
      // exact reverse.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE is_bookmarked = 1 GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 0);
      return new BookmarkedEntriesAscFactory(this, _statement);
   }

   public a_2<Integer, Entry> getAllEntries() {
      // This query has no filter, but GROUP BY url still removes repeats. Two feeds carrying the
      // same url show as one entry.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 0);
      return new AllEntriesFactory(this, _statement);
   }

   public a_2<Integer, Entry> getAllEntriesAsc() {
      // This is the same query as getAllEntries with both sort keys flipped, so the two lists run
      // in opposite orders.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 0);
      return new AllEntriesAscFactory(this, _statement);
   }

   public a_2<Integer, Entry> getUnreadOrRecentEntries() {
      // An entry qualifies when either flag is 1. An entry that is read but marked recently read
      // still appears.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE is_unread = 1 OR is_recent_read = 1 GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 0);
      return new UnreadOrRecentEntriesFactory(this, _statement);
   }

   public a_2<Integer, Entry> getUnreadOrRecentEntriesAsc() {
      // The filter matches getUnreadOrRecentEntries; only the ORDER BY is reversed.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE is_unread = 1 OR is_recent_read = 1 GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 0);
      return new UnreadOrRecentEntriesAscFactory(this, _statement);
   }

   public a_2<Integer, Entry> getUnreadOrRecentEntriesByCategory(int categoryId) {
      // The parentheses keep the OR inside the category filter. Without them AND would bind
      // tighter, and every recently read entry from any category would match.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE (is_unread = 1 OR is_recent_read = 1) AND feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 1);
      _statement.a(1, categoryId);
      return new UnreadOrRecentEntriesByCategoryFactory(this, _statement);
   }

   public a_2<Integer, Entry> getEntriesByCategoryAsc(int categoryId) {
      // This is the category query with ascending date_millis and descending id as the tie-break.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 1);
      _statement.a(1, categoryId);
      return new EntriesByCategoryAscFactory(this, _statement);
   }

   public a_2<Integer, Entry> getUnreadOrRecentEntriesByCategoryAsc(int categoryId) {
      // Flag filter, category subquery and ascending order are combined; the single placeholder is
      // still the category id.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE (is_unread = 1 OR is_recent_read = 1) AND feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 1);
      _statement.a(1, categoryId);
      return new UnreadOrRecentEntriesByCategoryAscFactory(this, _statement);
   }

   public int[] getUnreadOrRecentIds() {
      // The WHERE, GROUP BY and ORDER BY clauses match getUnreadOrRecentEntries, but only the id
      // column is returned.
      final String _sql = "SELECT id FROM entries WHERE is_unread = 1 OR is_recent_read = 1 GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 0);
      // The cursor is obtained before try. If this call throws, the finally block is never
      // entered, so there is nothing to close.
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         // The array is sized from the row count, so the loop index stays in bounds. An empty
         // result gives a zero-length array.
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            // Column 0 is the only selected column.
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         // This runs both after a normal loop and after an exception inside try, so the cursor is
         // closed and b() is called on every exit once the cursor exists.
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] getUnreadOrRecentIdsAsc() {
      // This is the ascending counterpart of getUnreadOrRecentIds and uses the same clauses as
      // getUnreadOrRecentEntriesAsc.
      final String _sql = "SELECT id FROM entries WHERE is_unread = 1 OR is_recent_read = 1 GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 0);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] searchBookmarkedIds(String theQuery) {
      // Each placeholder is wrapped in % wildcards, so the query matches as a substring anywhere
      // in title or content. A % or _ typed in the query also acts as a wildcard, because there is
      // no ESCAPE clause.
      final String _sql = "SELECT id FROM entries WHERE (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%') AND (is_bookmarked = 1) GROUP BY url ORDER BY date_millis DESC, id ";
      s _statement = s.a(_sql, 2);
      // The two placeholders are bound one at a time even though both take theQuery. SQL numbers
      // each ? separately, and both positions must be set.
      if (theQuery == null) {
         _statement.a(1);
      } else {
         _statement.a(1, theQuery);
      }

      if (theQuery == null) {
         _statement.a(2);
      } else {
         _statement.a(2, theQuery);
      }

      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] getEntryIdsByCategoryDesc(int categoryId) {
      // The id-only form of getEntriesByCategory uses the same category filter and newest-first
      // order.
      final String _sql = "SELECT id FROM entries WHERE feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 1);
      _statement.a(1, categoryId);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] getEntryIdsByCategoryAsc(int categoryId) {
      // The id-only form of getEntriesByCategoryAsc uses oldest date first and the larger id first
      // on ties.
      final String _sql = "SELECT id FROM entries WHERE feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 1);
      _statement.a(1, categoryId);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] getUnreadOrRecentIdsByCategory(int categoryId) {
      // The id-only form of getUnreadOrRecentEntriesByCategory keeps the same parenthesised flag
      // test.
      final String _sql = "SELECT id FROM entries WHERE (is_unread = 1 OR is_recent_read = 1) AND feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 1);
      _statement.a(1, categoryId);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] getUnreadOrRecentIdsByCategoryAsc(int categoryId) {
      // This pairs with getUnreadOrRecentEntriesByCategoryAsc and matches its clauses exactly.
      final String _sql = "SELECT id FROM entries WHERE (is_unread = 1 OR is_recent_read = 1) AND feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 1);
      _statement.a(1, categoryId);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] getEntryIds() {
      // Each url contributes one id, newest first, across all feeds.
      final String _sql = "SELECT id FROM entries GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 0);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] getEntryIdsAsc() {
      // This is the reverse-order form of getEntryIds.
      final String _sql = "SELECT id FROM entries GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 0);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public List<Integer> getEntryIdList() {
      // The SQL is the same as getEntryIds, but the result is a List of boxed Integers, not an int
      // array.
      final String _sql = "SELECT id FROM entries GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 0);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      List _output;
      try {
         List<Integer> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            Integer _item;
            // Unlike the int[] readers, a NULL id is kept as a null element instead of being read
            // through getInt.
            if (_cursor.isNull(0)) {
               _item = null;
            } else {
               _item = _cursor.getInt(0);
            }

            _result.add(_item);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public List<Entry> getEntriesByCategoryExcludingUrl(int categoryId, String url, int limit) {
      // This query selects neither excerpt, author nor content. The NOT IN list holds a single
      // placeholder, so it excludes exactly one url, and LIMIT caps the rows returned.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, is_unread, is_recent_read, is_bookmarked FROM entries WHERE feed_id IN (SELECT id FROM feed WHERE category_id = ?) AND url NOT IN (?) GROUP BY url ORDER BY date_millis DESC, id LIMIT ?";
      s _statement = s.a(_sql, 3);
      _statement.a(1, categoryId);
      if (url == null) {
         _statement.a(2);
      } else {
         _statement.a(2, url);
      }

      // The limit is bound last, at position 3. In SQLite a negative LIMIT means no cap, so -1
      // returns every matching row.
      _statement.a(3, limit);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      List _output;
      try {
         // Each column index is looked up once by name before the row loop and then reused for
         // every row.
         int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
         int _cursorIndexOfFeedId = a.a.b.b.c_2.a(_cursor, "feed_id");
         int _cursorIndexOfTitle = a.a.b.b.c_2.a(_cursor, "title");
         int _cursorIndexOfDate = a.a.b.b.c_2.a(_cursor, "date");
         int _cursorIndexOfDateMillis = a.a.b.b.c_2.a(_cursor, "date_millis");
         int _cursorIndexOfUrl = a.a.b.b.c_2.a(_cursor, "url");
         int _cursorIndexOfThumbUrl = a.a.b.b.c_2.a(_cursor, "thumb_url");
         int _cursorIndexOfIsUnread = a.a.b.b.c_2.a(_cursor, "is_unread");
         int _cursorIndexOfIsRecentRead = a.a.b.b.c_2.a(_cursor, "is_recent_read");
         int _cursorIndexOfIsBookmarked = a.a.b.b.c_2.a(_cursor, "is_bookmarked");
         List<Entry> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            // Only the selected columns are copied. author, content and excerpt keep whatever
            // Entry starts with.
            Entry _item = new Entry();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.feedId = _cursor.getInt(_cursorIndexOfFeedId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _item.dateMillis = _cursor.getLong(_cursorIndexOfDateMillis);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _item.isUnread = _cursor.getInt(_cursorIndexOfIsUnread);
            _item.isRecentRead = _cursor.getInt(_cursorIndexOfIsRecentRead);
            _item.isBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _result.add(_item);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public List<Entry> getEntriesByIds(List<Long> ids) {
      StringBuilder _stringBuilder = b.x.c.b_2.a();
      // SELECT * returns every column, which is why author, content and excerpt can be read below.
      _stringBuilder.append("SELECT * FROM entries WHERE id IN (");
      int _inputSize = ids.size();
      // The count passed here is ids.size(), and the statement below is created with the same
      // number of arguments. For ids [7, 9, 12] the arguments are 1, 2 and 3.
      b.x.c.b_2.a(_stringBuilder, _inputSize);
      _stringBuilder.append(") GROUP BY url ORDER BY date_millis DESC, id");
      String _sql = _stringBuilder.toString();
      s _statement = s.a(_sql, 0 + _inputSize);
      // Arguments are bound from 1 in the list's iteration order.
      int _argIndex = 1;
      Iterator _iterator = ids.iterator();

      while(_iterator.hasNext()) {
         Long _item = (Long)_iterator.next();
         // A null element takes the one-argument form at its position instead of a long value.
         if (_item == null) {
            _statement.a(_argIndex);
         } else {
            _statement.a(_argIndex, _item.longValue());
         }

         ++_argIndex;
      }

      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      List _output;
      try {
         int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
         int _cursorIndexOfFeedId = a.a.b.b.c_2.a(_cursor, "feed_id");
         int _cursorIndexOfTitle = a.a.b.b.c_2.a(_cursor, "title");
         int _cursorIndexOfAuthor = a.a.b.b.c_2.a(_cursor, "author");
         int _cursorIndexOfDate = a.a.b.b.c_2.a(_cursor, "date");
         int _cursorIndexOfDateMillis = a.a.b.b.c_2.a(_cursor, "date_millis");
         int _cursorIndexOfUrl = a.a.b.b.c_2.a(_cursor, "url");
         int _cursorIndexOfThumbUrl = a.a.b.b.c_2.a(_cursor, "thumb_url");
         int _cursorIndexOfContent = a.a.b.b.c_2.a(_cursor, "content");
         int _cursorIndexOfExcerpt = a.a.b.b.c_2.a(_cursor, "excerpt");
         int _cursorIndexOfIsUnread = a.a.b.b.c_2.a(_cursor, "is_unread");
         int _cursorIndexOfIsRecentRead = a.a.b.b.c_2.a(_cursor, "is_recent_read");
         int _cursorIndexOfIsBookmarked = a.a.b.b.c_2.a(_cursor, "is_bookmarked");
         // The ArrayList capacity matches the row count. GROUP BY url can return fewer rows than
         // ids passed in when several ids share a url.
         List<Entry> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            Entry _item_1 = new Entry();
            _item_1.id = _cursor.getInt(_cursorIndexOfId);
            _item_1.feedId = _cursor.getInt(_cursorIndexOfFeedId);
            _item_1.title = _cursor.getString(_cursorIndexOfTitle);
            _item_1.author = _cursor.getString(_cursorIndexOfAuthor);
            _item_1.date = _cursor.getString(_cursorIndexOfDate);
            _item_1.dateMillis = _cursor.getLong(_cursorIndexOfDateMillis);
            _item_1.url = _cursor.getString(_cursorIndexOfUrl);
            _item_1.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _item_1.content = _cursor.getString(_cursorIndexOfContent);
            _item_1.excerpt = _cursor.getString(_cursorIndexOfExcerpt);
            _item_1.isUnread = _cursor.getInt(_cursorIndexOfIsUnread);
            _item_1.isRecentRead = _cursor.getInt(_cursorIndexOfIsRecentRead);
            _item_1.isBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _result.add(_item_1);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public List<String> getReadUrls() {
      // This query has neither GROUP BY nor ORDER BY. A url present on several read rows appears
      // once per row, and the order is not defined.
      final String _sql = "SELECT url FROM entries WHERE is_unread = 0";
      s _statement = s.a(_sql, 0);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      List _output;
      try {
         // An empty table, or one with no read rows, gives an empty list rather than null.
         List<String> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _item = _cursor.getString(0);
            _result.add(_item);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public List<String> getBookmarkedUrls() {
      // Like getReadUrls, duplicate urls are kept and the order is not defined.
      final String _sql = "SELECT url FROM entries WHERE is_bookmarked = 1";
      s _statement = s.a(_sql, 0);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      List _output;
      try {
         List<String> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _item = _cursor.getString(0);
            _result.add(_item);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int getUnreadCount() {
      // SUM adds the is_unread flags, so three rows flagged 1 and two flagged 0 give 3. An
      // aggregate with no GROUP BY always returns exactly one row, and that row holds NULL when
      // the table is empty.
      final String _sql = "SELECT SUM(is_unread) FROM entries";
      s _statement = s.a(_sql, 0);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int _output;
      try {
         int _result;
         // Because of the single aggregate row, moveToFirst succeeds even on an empty table, so
         // the else branch is not what handles that case.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int getUnreadCountByCategory(int categoryId) {
      // The sum is restricted to feeds in the category; feeds outside it contribute nothing.
      final String _sql = "SELECT SUM(is_unread) FROM entries WHERE feed_id IN (SELECT id FROM feed WHERE category_id = ?)";
      s _statement = s.a(_sql, 1);
      _statement.a(1, categoryId);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int _output;
      try {
         int _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public a_2<Integer, Entry> searchEntries(String theQuery) {
      // The query matches the substring in either title or content. With the SQLite default, LIKE
      // ignores ASCII case, so "news" matches a title "Morning News".
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 2);
      if (theQuery == null) {
         _statement.a(1);
      } else {
         _statement.a(1, theQuery);
      }

      if (theQuery == null) {
         _statement.a(2);
      } else {
         _statement.a(2, theQuery);
      }

      // The statement is bound with both search positions before the factory receives it.
      return new SearchEntriesFactory(this, _statement);
   }

   public a_2<Integer, Entry> searchBookmarkedEntries(String theQuery) {
      // The parentheses keep the bookmark test applied to both the title match and the content
      // match.
      final String _sql = "SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%') AND (is_bookmarked = 1) GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 2);
      if (theQuery == null) {
         _statement.a(1);
      } else {
         _statement.a(1, theQuery);
      }

      if (theQuery == null) {
         _statement.a(2);
      } else {
         _statement.a(2, theQuery);
      }

      return new SearchBookmarkedEntriesFactory(this, _statement);
   }

   public int[] searchIds(String theQuery) {
      // This is the id-only version of searchEntries, with the same filter, grouping and order.
      final String _sql = "SELECT id FROM entries WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 2);
      if (theQuery == null) {
         _statement.a(1);
      } else {
         _statement.a(1, theQuery);
      }

      if (theQuery == null) {
         _statement.a(2);
      } else {
         _statement.a(2, theQuery);
      }

      // The cursor is obtained only after both search positions are bound.
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] getBookmarkedIds() {
      // This gives the ids for getBookmarkedEntries in the same newest-first order.
      final String _sql = "SELECT id FROM entries WHERE is_bookmarked = 1 GROUP BY url ORDER BY date_millis DESC, id";
      s _statement = s.a(_sql, 0);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int[] getBookmarkedIdsAsc() {
      // This gives the ids for getBookmarkedEntriesAsc in the same reversed order.
      final String _sql = "SELECT id FROM entries WHERE is_bookmarked = 1 GROUP BY url ORDER BY date_millis, id DESC";
      s _statement = s.a(_sql, 0);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int[] _output;
      try {
         int _result[] = new int[_cursor.getCount()];

         for(int _index = 0; _cursor.moveToNext(); ++_index) {
            _result[_index] = _cursor.getInt(0);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public Entry getEntryById(int uid) {
      // SELECT * fills every Entry field, including author, content and excerpt.
      final String _sql = "SELECT * FROM entries WHERE id = ?";
      s _statement = s.a(_sql, 1);
      _statement.a(1, uid);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      Entry _output;
      try {
         int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
         int _cursorIndexOfFeedId = a.a.b.b.c_2.a(_cursor, "feed_id");
         int _cursorIndexOfTitle = a.a.b.b.c_2.a(_cursor, "title");
         int _cursorIndexOfAuthor = a.a.b.b.c_2.a(_cursor, "author");
         int _cursorIndexOfDate = a.a.b.b.c_2.a(_cursor, "date");
         int _cursorIndexOfDateMillis = a.a.b.b.c_2.a(_cursor, "date_millis");
         int _cursorIndexOfUrl = a.a.b.b.c_2.a(_cursor, "url");
         int _cursorIndexOfThumbUrl = a.a.b.b.c_2.a(_cursor, "thumb_url");
         int _cursorIndexOfContent = a.a.b.b.c_2.a(_cursor, "content");
         int _cursorIndexOfExcerpt = a.a.b.b.c_2.a(_cursor, "excerpt");
         int _cursorIndexOfIsUnread = a.a.b.b.c_2.a(_cursor, "is_unread");
         int _cursorIndexOfIsRecentRead = a.a.b.b.c_2.a(_cursor, "is_recent_read");
         int _cursorIndexOfIsBookmarked = a.a.b.b.c_2.a(_cursor, "is_bookmarked");
         Entry _result;
         // Only the first row is read. When no row has this id, the method returns null.
         if (_cursor.moveToFirst()) {
            _result = new Entry();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.feedId = _cursor.getInt(_cursorIndexOfFeedId);
            _result.title = _cursor.getString(_cursorIndexOfTitle);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.date = _cursor.getString(_cursorIndexOfDate);
            _result.dateMillis = _cursor.getLong(_cursorIndexOfDateMillis);
            _result.url = _cursor.getString(_cursorIndexOfUrl);
            _result.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _result.content = _cursor.getString(_cursorIndexOfContent);
            _result.excerpt = _cursor.getString(_cursorIndexOfExcerpt);
            _result.isUnread = _cursor.getInt(_cursorIndexOfIsUnread);
            _result.isRecentRead = _cursor.getInt(_cursorIndexOfIsRecentRead);
            _result.isBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked);
         } else {
            _result = null;
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public String getUrlById(int id) {
      // Only the url column is read. When no row matches, the method returns null.
      final String _sql = "SELECT url FROM entries WHERE id = ?";
      s _statement = s.a(_sql, 1);
      _statement.a(1, id);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      String _output;
      try {
         String _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
         } else {
            _result = null;
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public Entry getEntryByFeedAndUrl(int feedId, String url) {
      // With LIMIT 1, at most one row matches the feed and url pair.
      final String _sql = "SELECT * FROM entries WHERE feed_id = ? AND url = ? LIMIT 1";
      s _statement = s.a(_sql, 2);
      _statement.a(1, feedId);
      if (url == null) {
         _statement.a(2);
      } else {
         _statement.a(2, url);
      }

      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      Entry _output;
      try {
         int _cursorIndexOfId = a.a.b.b.c_2.a(_cursor, "id");
         int _cursorIndexOfFeedId = a.a.b.b.c_2.a(_cursor, "feed_id");
         int _cursorIndexOfTitle = a.a.b.b.c_2.a(_cursor, "title");
         int _cursorIndexOfAuthor = a.a.b.b.c_2.a(_cursor, "author");
         int _cursorIndexOfDate = a.a.b.b.c_2.a(_cursor, "date");
         int _cursorIndexOfDateMillis = a.a.b.b.c_2.a(_cursor, "date_millis");
         int _cursorIndexOfUrl = a.a.b.b.c_2.a(_cursor, "url");
         int _cursorIndexOfThumbUrl = a.a.b.b.c_2.a(_cursor, "thumb_url");
         int _cursorIndexOfContent = a.a.b.b.c_2.a(_cursor, "content");
         int _cursorIndexOfExcerpt = a.a.b.b.c_2.a(_cursor, "excerpt");
         int _cursorIndexOfIsUnread = a.a.b.b.c_2.a(_cursor, "is_unread");
         int _cursorIndexOfIsRecentRead = a.a.b.b.c_2.a(_cursor, "is_recent_read");
         int _cursorIndexOfIsBookmarked = a.a.b.b.c_2.a(_cursor, "is_bookmarked");
         Entry _result;
         // When no row matches the feed and url pair, the method returns null instead of an empty
         // Entry.
         if (_cursor.moveToFirst()) {
            _result = new Entry();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.feedId = _cursor.getInt(_cursorIndexOfFeedId);
            _result.title = _cursor.getString(_cursorIndexOfTitle);
            _result.author = _cursor.getString(_cursorIndexOfAuthor);
            _result.date = _cursor.getString(_cursorIndexOfDate);
            _result.dateMillis = _cursor.getLong(_cursorIndexOfDateMillis);
            _result.url = _cursor.getString(_cursorIndexOfUrl);
            _result.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _result.content = _cursor.getString(_cursorIndexOfContent);
            _result.excerpt = _cursor.getString(_cursorIndexOfExcerpt);
            _result.isUnread = _cursor.getInt(_cursorIndexOfIsUnread);
            _result.isRecentRead = _cursor.getInt(_cursorIndexOfIsRecentRead);
            _result.isBookmarked = _cursor.getInt(_cursorIndexOfIsBookmarked);
         } else {
            _result = null;
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int getIdByUrl(String url) {
      // With LIMIT 1, only the first matching row's id is read.
      final String _sql = "SELECT id FROM entries WHERE url = ? LIMIT 1";
      s _statement = s.a(_sql, 1);
      if (url == null) {
         _statement.a(1);
      } else {
         _statement.a(1, url);
      }

      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int _output;
      try {
         int _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            // A missing url returns 0, which callers cannot tell apart from a stored id of 0.
            _result = 0;
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int getFeedIdByUrl(String url) {
      // This query has no LIMIT and no ORDER BY. When several feeds hold the url, the first row
      // returned supplies the feed id, and which row that is is not fixed.
      final String _sql = "SELECT feed_id FROM entries WHERE url = ?";
      s _statement = s.a(_sql, 1);
      if (url == null) {
         _statement.a(1);
      } else {
         _statement.a(1, url);
      }

      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int _output;
      try {
         int _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            // When the url is absent, the method returns 0.
            _result = 0;
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int countByFeedAndUrl(int feedId, String url) {
      // COUNT(*) always yields one row, and it holds 0 when nothing matches.
      final String _sql = "SELECT COUNT(*) FROM entries WHERE feed_id = ? AND url = ?";
      s _statement = s.a(_sql, 2);
      _statement.a(1, feedId);
      if (url == null) {
         _statement.a(2);
      } else {
         _statement.a(2, url);
      }

      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int _output;
      try {
         int _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public int countByFeedTitleDate(int feedId, String title, long dateMillis) {
      // All three values must match exactly. A row dated 1000 ms does not match dateMillis 1001,
      // even with the same feed and title.
      final String _sql = "SELECT COUNT(*) FROM entries WHERE feed_id = ? AND title = ? AND date_millis = ?";
      s _statement = s.a(_sql, 3);
      _statement.a(1, feedId);
      if (title == null) {
         _statement.a(2);
      } else {
         _statement.a(2, title);
      }

      // dateMillis is bound as a long at position 3, to match the date_millis column.
      _statement.a(3, dateMillis);
      Cursor _cursor = b.x.c.a_2.a(this.__db, _statement, false);

      int _output;
      try {
         int _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.b();
      }

      return _output;
   }

   public void setUnread(int unread, List<String> urls) {
      StringBuilder _stringBuilder = b.x.c.b_2.a();
      // The new flag value is the first placeholder, and the url list comes after it.
      _stringBuilder.append("UPDATE entries SET is_unread = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" WHERE url IN (");
      // One placeholder is added per url, so three urls give "url IN (?,?,?)".
      b.x.c.b_2.a(_stringBuilder, urls.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      d_2 _stmt = this.__db.a(_sql);
      // The flag takes position 1, so url binding starts at 2. For three urls, positions 2 to 4
      // are used.
      _stmt.a(1, unread);
      int _argIndex = 2;
      Iterator _iterator = urls.iterator();

      while(_iterator.hasNext()) {
         String _item = (String)_iterator.next();
         if (_item == null) {
            _stmt.a(_argIndex);
         } else {
            _stmt.a(_argIndex, _item);
         }

         ++_argIndex;
      }

      // b() is called before try, so if it throws, d() is never reached.
      this.__db.b();

      try {
         ((g_2)_stmt).b();
         // k() is reached only if the update call above returns without throwing.
         this.__db.k();
      } finally {
         // d() runs on both the success and the failure path.
         this.__db.d();
      }

   }

   public void setRecentRead(int recentRead, List<String> urls) {
      StringBuilder _stringBuilder = b.x.c.b_2.a();
      // This works the same way as setUnread but writes is_recent_read.
      _stringBuilder.append("UPDATE entries SET is_recent_read = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" WHERE url IN (");
      b.x.c.b_2.a(_stringBuilder, urls.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      d_2 _stmt = this.__db.a(_sql);
      // The flag takes position 1, and the urls fill positions 2 onward in list order.
      _stmt.a(1, recentRead);
      int _argIndex = 2;
      Iterator _iterator = urls.iterator();

      while(_iterator.hasNext()) {
         String _item = (String)_iterator.next();
         if (_item == null) {
            _stmt.a(_argIndex);
         } else {
            _stmt.a(_argIndex, _item);
         }

         ++_argIndex;
      }

      // The update runs between b() and d(), in the same order as setUnread.
      this.__db.b();

      try {
         ((g_2)_stmt).b();
         this.__db.k();
      } finally {
         this.__db.d();
      }

   }

   public void setBookmarked(int bookmarked, List<String> urls) {
      StringBuilder _stringBuilder = b.x.c.b_2.a();
      // This works the same way as setUnread but writes is_bookmarked.
      _stringBuilder.append("UPDATE entries SET is_bookmarked = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" WHERE url IN (");
      b.x.c.b_2.a(_stringBuilder, urls.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      d_2 _stmt = this.__db.a(_sql);
      // The value is bound as given, and the bookmark reads only match entries where it equals 1.
      _stmt.a(1, bookmarked);
      int _argIndex = 2;
      Iterator _iterator = urls.iterator();

      while(_iterator.hasNext()) {
         String _item = (String)_iterator.next();
         if (_item == null) {
            _stmt.a(_argIndex);
         } else {
            _stmt.a(_argIndex, _item);
         }

         ++_argIndex;
      }

      // b(), then the update and k(), then d() in finally, the same sequence as the other writes.
      this.__db.b();

      try {
         ((g_2)_stmt).b();
         this.__db.k();
      } finally {
         this.__db.d();
      }

   }

   public void deleteByIds(List<Integer> ids) {
      StringBuilder _stringBuilder = b.x.c.b_2.a();
      // Entries are deleted by id, not by url, so other rows sharing a url stay.
      _stringBuilder.append("DELETE FROM entries WHERE id IN (");
      b.x.c.b_2.a(_stringBuilder, ids.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      d_2 _stmt = this.__db.a(_sql);
      // There is no leading value here, so ids start at position 1.
      int _argIndex = 1;
      Iterator _iterator = ids.iterator();

      while(_iterator.hasNext()) {
         Integer _item = (Integer)_iterator.next();
         if (_item == null) {
            _stmt.a(_argIndex);
         } else {
            _stmt.a(_argIndex, _item.intValue());
         }

         ++_argIndex;
      }

      this.__db.b();

      // The delete and k() share one try, so d() runs even if the delete throws.
      try {
         ((g_2)_stmt).b();
         this.__db.k();
      } finally {
         this.__db.d();
      }

   }
}
