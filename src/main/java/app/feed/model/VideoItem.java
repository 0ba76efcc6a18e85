package app.feed.model;

/**
 * A video of a playlist or channel tab, a row of the youtube_video table; imageUrl is the thumb_url
 * column.
 */
public class VideoItem {
    public int id;
    public int typeId;
    public String videoId;
    public String title;
    public String channel;
    public String date;
    public long dateMillis;
    public String duration;
    public String views;
    public String imageUrl;
}
