/*
 * Tests YoutubeViewModel against a stub API server built from a catalogue file. The server's URL
 * is stored in shared preferences so the repository's requests reach it. One test pages a
 * playlist's and a channel's videos and then deletes one type's videos; the other syncs the type
 * list and checks the titles it brings back.
 */
package feed.reader.app.viewmodel;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import app.db.setup.FeedRepository;
import app.feed.model.VideoItem;
import app.feed.model.VideoType;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import youtube.api.YoutubeApiServer;

@RunWith(RobolectricTestRunner.class)
public class YoutubeViewModelTest {

    private YoutubeApiServer server;
    private MyApplication app;
    private FeedRepository repository;

    @Before
    public void setUp() throws Exception {
        // A fresh stub for each test, stopped in tearDown.
        server = new YoutubeApiServer(new File("stubs/youtube/api/catalogue.json"), 0);
        app = TestApp.seeded();
        repository = app.getFeedRepository();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("youtube_api_url", server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loads a type's videos: the empty list starts the first page, reading its end loads the next. */
    private void loadAll(YoutubeViewModel viewModel, VideoType type) {
        // isChannel == 1 marks a channel type, and it also decides which first video id is
        // expected below.
        viewModel.loadVideos(type.typeId, type.uniqueId, type.isChannel == 1);
        TestApp.waitFor(() -> viewModel.getVideos().getValue() != null && viewModel.getVideos().getValue().size() == 10);
        List<VideoItem> firstPage = viewModel.getVideos().getValue();
        assertEquals(type.isChannel == 1 ? "chvideo001" : "plvideo001", firstPage.get(0).videoId);
        // Reading index 9, the last item of the first page of 10, makes the list fetch the next
        // page, bringing it to 12.
        firstPage.get(9);
        TestApp.waitFor(() -> viewModel.getVideos().getValue().size() == 12);
    }

    @Test
    public void playlistAndChannelVideosLoadAndPageFurther() {
        List<VideoType> types = repository.getYoutubePlaylists();
        YoutubeViewModel viewModel = new YoutubeViewModel(app);
        loadAll(viewModel, types.get(0));
        // the second load replaces the first list: the first type's change no longer reaches it
        loadAll(viewModel, types.get(1));
        // Collects the first video id of each list emitted after the second load. An empty list
        // adds an empty string.
        List<String> firstVideos = new ArrayList<>();
        viewModel.getVideos().observeForever(list -> firstVideos.add(list.isEmpty() ? "" : list.get(0).videoId));

        // Deleting the first type's videos must leave the second type's 12 intact. Every emission
        // must still start with chvideo001, the second type's first video.
        viewModel.deleteTypeVideos(types.get(0).typeId);
        TestApp.waitFor(() -> repository.database.videoDao().getTypeVideos(types.get(0).typeId).a().b() == 0 && firstVideos.size() > 1);
        assertEquals(12, repository.database.videoDao().getTypeVideos(types.get(1).typeId).a().b());
        assertEquals(Collections.nCopies(firstVideos.size(), "chvideo001"), firstVideos);
    }

    @Test
    public void syncingVideoTypesUpdatesTheTypeList() {
        new YoutubeViewModel(app).syncVideoTypes();
        // The sync sets the titles from the stub catalogue: index 1 gets the channel title and
        // index 0 the playlist title.
        TestApp.waitFor(() -> "News Reader Channel".equals(repository.getYoutubePlaylists().get(1).title));
        assertEquals("Latest News Playlist", repository.getYoutubePlaylists().get(0).title);
    }
}
