package feed.reader.app;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.db.setup.FeedRepository;
import app.feed.model.PostInfo;

import feed.reader.app.db.AppDatabase;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Test helpers: the running application once its default feeds are seeded, and waiting. */
public final class TestApp {

    public static MyApplication seeded() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getFeedRepository().getCategories();
        waitFor(() -> AppDatabase.getInstance(app, app.appExecutors).isDatabaseCreated);
        return app;
    }

    /** Points feed {@code id} at a url. */
    public static void setFeedUrl(FeedRepository repository, int id, String url) {
        PostInfo feed = repository.getFeeds().get(id - 1);
        feed.href = url;
        repository.insertFeed(feed);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
