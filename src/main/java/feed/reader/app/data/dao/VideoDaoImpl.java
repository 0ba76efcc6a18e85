package feed.reader.app.data.dao;

import app.entry.dao.Rows;
import app.feed.model.VideoItem;

import b.v.j;
import b.x.c_2;
import b.x.q;
import b.x.s;
import b.z.a.f_2;

import java.util.List;

/**
 * Pages and stores the videos of the playlist and channel tabs (the youtube_video table).
 */
public class VideoDaoImpl {
    public final q db;
    public final c_2<VideoItem> insertionAdapter;

    public VideoDaoImpl(q db) {
        this.db = db;
        this.insertionAdapter = new c_2<VideoItem>(db) {
            @Override
            protected String c() {
                // A video id of 0 goes in as NULL. type_id and the eight shared columns follow, 10
                // parameters in all.
                return "INSERT OR ABORT INTO `youtube_video` (`id`,`type_id`,`video_id`,`title`,`channel`,`date`,`date_millis`,`duration`,`views`,`thumb_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 statement, VideoItem video) {
                statement.a(1, video.id);
                statement.a(2, video.typeId);
                // The shared columns take parameters 3 to 10.
                ChannelDaoImpl.bind(statement, 3, video);
            }
        };
    }

    /** The videos of one type, newest first. */
    public j.a_2<Integer, VideoItem> getTypeVideos(int typeId) {
        // id breaks ties between equal dates, so the order stays stable across pages.
        s query = s.a("SELECT * FROM youtube_video WHERE type_id = ? ORDER BY date_millis DESC, id", 1);
        query.a(1, typeId);
        return Rows.pages(db, query, cursor -> {
            VideoItem video = ChannelDaoImpl.read(cursor, new VideoItem());
            // The two columns outside the shared mapping are read here.
            video.id = Rows.integer(cursor, "id");
            video.typeId = Rows.integer(cursor, "type_id");
            return video;
        });
    }

    /** A channel's videos are stored like a playlist's. */
    public j.a_2<Integer, VideoItem> getChannelVideos(int typeId) {
        return getTypeVideos(typeId);
    }

    /** Stores the videos in one transaction. */
    public void insertAll(List<VideoItem> videos) {
        ChannelDaoImpl.insertAll(db, insertionAdapter, videos);
    }
}
