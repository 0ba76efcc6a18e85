package feed.reader.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import app.core.RemoteConfigHelper;

import app.db.setup.FeedRepository;
import app.feed.model.PostInfo;

import b.F.Worker;
import b.F.g_2;
import b.F.p;
import b.F.q;
import b.F.r;

import feed.reader.app.db.AppDatabase;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Test helpers: the running application once its default feeds are seeded, and waiting. */
public final class TestApp {

    /** The application with its default feeds seeded (pointed at this machine), and the ad consent already answered. */
    public static MyApplication seeded() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("mopub_consent", true).commit();
        // The database must exist before the feed urls are set below, since setFeedUrl reads the
        // seeded feeds by position.
        app.getFeedRepository().getCategories();
        waitFor(() -> AppDatabase.getInstance(app, app.appExecutors).isDatabaseCreated);
        // no test reaches the seeded sites: their feeds point at a closed local port until a test serves them
        for (int id = 1; id <= 4; id++) setFeedUrl(app.getFeedRepository(), id, "http://localhost:9/feed" + id);
        return app;
    }

    /** A dispatcher serving an RSS feed with the given item titles (linked at /Title-words) at /feedN; others answer 404. */
    public static Dispatcher feeds(String[]... itemsPerFeed) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // "/feed" is five characters, so only the single digit after it is read: "/feed12"
                // counts as feed 1, and a bare "/feed" throws.
                int feed = path.startsWith("/feed") ? Integer.parseInt(path.substring(5, 6)) : 0;
                // Feeds beyond the given title lists, and every other path, answer 404.
                if (feed < 1 || feed > itemsPerFeed.length) return new MockResponse().setResponseCode(404);
                StringBuilder rss = new StringBuilder("<rss><channel>");
                // Dates count down from 10 Dec, so the first title is the newest item.
                int day = 10;
                for (String title : itemsPerFeed[feed - 1]) {
                    // Titles go into the XML unescaped, so they must hold no "<" or "&"; a space
                    // becomes "-" in the link, e.g. "Rain eases" links to /Rain-eases.
                    rss.append("<item><title>").append(title).append("</title><link>").append(request.getRequestUrl().resolve("/" + title.replace(' ', '-')))
                            .append("</link><pubDate>Thu, ").append(day--).append(" Dec 2026 10:00:00 +0000</pubDate><description>&lt;p&gt;&lt;img src=\"/img.png\"&gt; About ")
                            .append(title).append("&lt;/p&gt;</description></item>");
                }
                return new MockResponse().setBody(rss.append("</channel></rss>").toString());
            }
        };
    }

    /** Points every feed at the server: feed N at /feedN. */
    public static void serveFeeds(FeedRepository repository, MockWebServer server) {
        // Feed ids run from 1 to the feed count, matching setFeedUrl's 1-based positions.
        for (int id = 1; id <= repository.getFeeds().size(); id++) setFeedUrl(repository, id, server.url("/feed" + id).toString());
    }

    /** Fetches and activates remote config values from a JSON object, the way the app does at start. */
    public static void remoteConfig(MyApplication app, String json) throws Exception {
        File source = new File(app.getCacheDir(), "remote_config.json");
        Files.write(source.toPath(), json.getBytes("UTF-8"));
        // The config url is a file: URI to the cache copy, so fetching it needs no server.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("remote_config_url", source.toURI().toString()).commit();
        RemoteConfigHelper.fetchAndApply(app.getFeedRepository());
        waitFor(() -> c.d.d.h.a_2.a().e.b() != null);
    }

    /** Points feed {@code id} at a url. */
    public static void setFeedUrl(FeedRepository repository, int id, String url) {
        // The id is taken as a 1-based position in getFeeds(); an id past the list throws.
        PostInfo feed = repository.getFeeds().get(id - 1);
        feed.feedUrl = url;
        repository.updateFeed(feed);
    }

    /** Enqueues a worker the way the view models do and waits until it has succeeded. */
    public static void runWork(Class<? extends Worker> worker, Map<String, Object> input, String tag) {
        r.a_2 builder = new b.F.k.a_2(worker);
        builder.c.g = new b.F.e_2(input);
        builder.a(tag);
        q.a().a("name_" + tag, g_2.REPLACE, (b.F.k) builder.a()).a();
        waitFor(() -> {
            List<p> infos = q.a().c(tag).getValue();
            return infos != null && infos.size() == 1 && infos.get(0).b.k();
        });
        assertEquals(p.a_2.SUCCEEDED, q.a().c(tag).getValue().get(0).b);
    }

    /** Drags a finger down from near the view's top by the given dp, dispatched to the whole screen. */
    public static void pull(View view, float dp) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch starts 10 px below the view's top edge at its horizontal centre; dp becomes
        // pixels by density, e.g. 100 dp at xhdpi (2.0) is 200 px.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 10, dy = dp * view.getResources().getDisplayMetrics().density;
        long time = SystemClock.uptimeMillis();
        View screen = view.getRootView();
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a tenth of the distance each, 10 ms apart, then the finger lifts at 110 ms.
        for (int i = 1; i <= 10; i++) screen.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Runs the main looper, its clock in step, until the condition holds, for at most thirty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // 600 rounds of 50 ms make thirty seconds; the main looper's clock is advanced and real
        // time also passes, so background threads progress too.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A condition still false after the last round fails the test here.
        assertTrue(condition.getAsBoolean());
    }
}
