package feed.reader.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.preference.PreferenceManager;

import app.ads.helper.AppPrefs;
import app.db.setup.FeedRepository;
import app.feed.model.VideoItem;
import app.feed.model.VideoType;

import b.v.j;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;
import feed.reader.app.data.model.Channel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import youtube.api.YoutubeApiServer;

@RunWith(RobolectricTestRunner.class)
public class YoutubeWorkersTest {

    private YoutubeApiServer server;
    private MyApplication app;
    private FeedRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new YoutubeApiServer(new File("stubs/youtube/api/catalogue.json"), 0);
        app = TestApp.seeded();
        repository = app.getFeedRepository();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppPrefs.KEY_YOUTUBE_API_URL, server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> List<T> rows(j.a_2<Integer, T> factory) {
        return factory.a().a(0, 100);
    }

    private void loadType(VideoType type, boolean loadMore, String tag) {
        Map<String, Object> input = new HashMap<>();
        input.put("is_type_video", true);
        input.put("id", type.typeId);
        input.put("unique_id", type.uniqueId);
        input.put("is_channel", type.isChannel == 1);
        input.put("is_load_more", loadMore);
        AppPrefs.setTypeLoading(app, type.typeId, true);
        TestApp.runWork(YoutubeTypeSyncWorker.class, input, tag);
        assertFalse(AppPrefs.isTypeLoading(app, type.typeId));
    }

    @Test
    public void pagesPlaylistAndChannelVideos() {
        for (VideoType type : repository.getYoutubePlaylists()) {
            loadType(type, false, "tag_first" + type.typeId);
            List<VideoItem> videos = rows(repository.database.videoDao().getTypeVideos(type.typeId));
            assertEquals(10, videos.size());
            assertEquals(type.isChannel == 1 ? "chvideo001" : "plvideo001", videos.get(0).videoId);
            assertFalse(AppPrefs.getTypeSyncToken(app, type.typeId).isEmpty());

            loadType(type, true, "tag_more" + type.typeId);
            assertEquals(12, rows(repository.database.videoDao().getChannelVideos(type.typeId)).size());
            assertEquals("", AppPrefs.getTypeSyncToken(app, type.typeId));
        }
    }

    private void search(boolean loadMore, String tag) {
        Map<String, Object> input = new HashMap<>();
        input.put("search_query", "News");
        input.put("is_load_more", loadMore);
        AppPrefs.setLoading(app, true);
        TestApp.runWork(YoutubeSearchWorker.class, input, tag);
        assertFalse(AppPrefs.isLoadingMore(app));
    }

    @Test
    public void searchesAndLoadsMore() {
        search(false, "tag_search");
        List<Channel> results = rows(repository.database.channelDao().getChannelFactory());
        assertEquals(10, results.size());
        assertEquals("plvideo001", results.get(0).videoId);
        assertFalse(AppPrefs.getPendingSearch(app).isEmpty());

        search(true, "tag_search_more");
        assertEquals(14, rows(repository.database.channelDao().getChannelFactory()).size());
        assertEquals("", AppPrefs.getPendingSearch(app));
    }

    @Test
    public void syncsTypeTitles() {
        Map<String, Object> input = new HashMap<>();
        input.put("is_type_video", false);
        TestApp.runWork(YoutubeTypeSyncWorker.class, input, "tag_types");
        List<VideoType> types = repository.getYoutubePlaylists();
        assertEquals("Latest News Playlist", types.get(0).title);
        assertEquals("News Reader Channel", types.get(1).title);
    }
}
