package feed.reader.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.db.setup.FeedRepository;
import app.feed.model.PostInfo;

import b.F.Worker;
import b.F.g_2;
import b.F.p;
import b.F.q;
import b.F.r;

import feed.reader.app.db.AppDatabase;

import java.time.Duration;
import java.util.List;
import java.util.Map;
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

    /** Runs the main looper, its clock in step, until the condition holds, for at most thirty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
