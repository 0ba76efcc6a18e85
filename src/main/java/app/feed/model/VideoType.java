package app.feed.model;

/**
 * A YouTube playlist or channel shown as a tab, a row of the youtube_type table; typeId is the id
 * column and isChannel is 1 for a channel, 0 for a playlist.
 */
public class VideoType {
    public int typeId;
    public String uniqueId;
    public String title;
    public int isChannel;
    public int orderNum;

    /**
     * typeId stays 0, which the youtube_type insert binds as NULL.
     */
    public VideoType(String uniqueId, String title, int isChannel, int orderNum) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.isChannel = isChannel;
        this.orderNum = orderNum;
    }
}
