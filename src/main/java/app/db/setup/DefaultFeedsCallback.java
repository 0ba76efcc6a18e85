/*
 * On its a call, queues a one-off load of the bundled default_feeds.json. Categories, feeds and
 * playlists are parsed from the same text and inserted, and then the database is flagged as
 * created.
 */
package app.db.setup;

import android.content.Context;

import b.x.q;
import b.z.a.b_2;

import app.core.AppExecutors;
import app.ads.helper.FeedsAssetLoader;

import feed.reader.app.db.AppDatabase;

import java.util.concurrent.Executor;

public final class DefaultFeedsCallback extends q.b_2 {

    public final AppExecutors executors;
    public final Context context;

    public DefaultFeedsCallback(AppExecutors executors, Context context) {
        super();
        this.executors = executors;
        this.context = context;
    }

    @Override
    public void a(b_2 db) {
        Executor executor = executors.serialExecutor;

        // Runs on the serial executor instead of the caller's thread; the db argument is unused,
        // and the database is fetched through getInstance.
        executor.execute(() -> {
            try {
                // add default feeds when creating database
                String defaultFeeds = FeedsAssetLoader.readAsset(context, "default_feeds.json");
                AppDatabase appDatabase = AppDatabase.getInstance(context, executors);
                AppDatabase.insertData(appDatabase, AppConfig.parseCategories(defaultFeeds), AppConfig.parseCategoryFeeds(defaultFeeds), AppConfig.parseYoutubePlaylists(defaultFeeds));
                appDatabase.setDatabaseCreated();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
