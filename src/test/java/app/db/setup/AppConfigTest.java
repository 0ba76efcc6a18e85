package app.db.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import app.ads.helper.FeedsAssetLoader;
import app.feed.model.Category;
import app.feed.model.PostInfo;
import app.feed.model.VideoType;

import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void parsesTheBundledDefaults() throws Exception {
        String json = FeedsAssetLoader.readAsset(RuntimeEnvironment.getApplication(), "default_feeds.json");

        List<Category> categories = AppConfig.parseCategories(json);
        assertEquals(3, categories.size());
        assertEquals("Home", categories.get(0).name);

        List<PostInfo> feeds = AppConfig.parseCategoryFeeds(json);
        assertEquals(4, feeds.size());
        assertEquals(1, feeds.get(0).height);
        // feeds of the second category carry its 1-based position
        assertEquals(2, feeds.get(1).height);
        assertEquals(2, feeds.get(2).height);
        assertEquals("https://world.example.com/rss", feeds.get(1).href);
        assertEquals("https://world.example.com/", feeds.get(1).kind);

        List<VideoType> types = AppConfig.parseYoutubePlaylists(json);
        assertEquals(2, types.size());
        assertEquals(0, types.get(0).isChannel);
        assertEquals(1, types.get(1).isChannel);
    }

    @Test
    public void malformedDefaultsThrow() {
        String noWeb = "{\"defaults\":[{\"category_feeds\":[{\"category\":\"A\",\"feeds\":[{\"name\":\"n\",\"url\":\"u\"}]}],\"youtube\":[]}]}";
        try {
            AppConfig.parseCategoryFeeds(noWeb);
            fail();
        } catch (JSONException expected) {
            assertNotNull(expected.getMessage());
        }
        try {
            AppConfig.parseCategories("{\"defaults\":[]}");
            fail();
        } catch (JSONException expected) {
            assertNotNull(expected.getMessage());
        }
    }

    @Test
    public void httpClientGetsTheAskedTimeouts() {
        OkHttpClient client = AppConfig.createHttpClient(true, 15, 20);
        assertEquals(15000, client.connectTimeoutMillis());
        assertEquals(20000, client.readTimeoutMillis());
        OkHttpClient plain = AppConfig.createHttpClient(false, 5, 7);
        assertEquals(7000, plain.readTimeoutMillis());
    }
}
