package feed.reader.app.data.model;

/**
 * A YouTube search result, a row of the youtube_search table; imageUrl is the thumb_url column.
 */
public class Channel {
    public String videoId;
    public String title;
    public String channel;
    public String date;
    /**
     * Set from date when a page is parsed, by parseVideos.
     */
    public long dateMillis;
    public String duration;
    public String views;
    public String imageUrl;
}
