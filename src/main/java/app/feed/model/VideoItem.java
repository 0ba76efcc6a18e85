package app.feed.model;

import feed.reader.app.data.model.Channel;

/**
 * A video of a playlist or channel tab, a row of the youtube_video table: the columns of a search
 * result plus the row id and the type it belongs to.
 */
public class VideoItem extends Channel {
    /**
     * Set by the row reader after the shared columns are read; otherwise both stay 0.
     */
    public int id;
    public int typeId;
}
