/*
 * Plain data holder for one article row. Its three constructors set every field, with the full
 * constructor also setting the row id.
 */
package app.feed.model;

/**
 * One article, a row of the entries table. The flags are 0 or 1.
 */
public class Entry {
    public int id;
    public int feedId;
    public String title;
    public String author;
    /** The date text as the feed gave it. */
    public String date;
    /**
     * 0 means no parsed date, and the screens then show the date text.
     */
    public long dateMillis;
    public String url;
    public String thumbUrl;
    /** The article html. */
    public String content;
    /** A short plain-text summary. */
    public String excerpt;
    public int isUnread;
    public int isRecentRead;
    public int isBookmarked;

    /**
     * Leaves every number at 0 and every text at null.
     */
    public Entry() {
    }

    /**
     * The id stays 0 here and is set only by the full constructor.
     */
    public Entry(int feedId, String title, String author, String date, long dateMillis, String url, String thumbUrl,
                 String content, String excerpt, int isUnread, int isRecentRead, int isBookmarked) {
        this.feedId = feedId;
        this.title = title;
        this.author = author;
        this.date = date;
        this.dateMillis = dateMillis;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.content = content;
        this.excerpt = excerpt;
        this.isUnread = isUnread;
        this.isRecentRead = isRecentRead;
        this.isBookmarked = isBookmarked;
    }

    public Entry(int id, int feedId, String title, String author, String date, long dateMillis, String url,
                 String thumbUrl, String content, String excerpt, int isUnread, int isRecentRead, int isBookmarked) {
        // Delegates so that both constructors set the columns the same way.
        this(feedId, title, author, date, dateMillis, url, thumbUrl, content, excerpt, isUnread, isRecentRead, isBookmarked);
        this.id = id;
    }
}
