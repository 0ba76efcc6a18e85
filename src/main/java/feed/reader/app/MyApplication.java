package feed.reader.app;

import android.app.Application;
import android.content.Context;

import app.ads.helper.AppPrefs;
import app.core.AnalyticsTrackers;
import app.core.AppExecutors;
import app.core.RemoteConfigHelper;
import app.db.setup.FeedRepository;

import c.b.a.a.k;

import feed.reader.app.db.AppDatabase;
import feed.sync.PeriodicSyncTask;
import feed.sync.SyncJobFactory;

/**
 * The application: builds the executors, database and repository, and starts analytics, the
 * periodic sync and the remote config fetch.
 */
public class MyApplication extends Application {

    public AppExecutors appExecutors;
    public FeedRepository feedRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        appExecutors = new AppExecutors();
        // The executors are built first because the database takes them.
        feedRepository = new FeedRepository(AppDatabase.getInstance(this, appExecutors));

        // the trackers are kept for the whole process
        if (AnalyticsTrackers.instance == null) {
            AnalyticsTrackers.initialize();
        }
        AnalyticsTrackers.getInstance().getTracker(this, AnalyticsTrackers.Target.APP);

        k.a(this).a(new SyncJobFactory());
        scheduleSync(this);

        // Runs after the repository exists, since the fetch is handed it.
        RemoteConfigHelper.fetchAndApply(feedRepository);
    }

    /** Schedules the periodic sync as the preferences say, or cancels it when sync is disabled. */
    public static void scheduleSync(Context context) {
        // Any policy other than "SYNC_DISABLE" schedules the sync; getSyncPolicy must not return
        // null.
        if (AppPrefs.getSyncPolicy(context).equals("SYNC_DISABLE")) {
            PeriodicSyncTask.cancelPeriodicSync();
        } else {
            PeriodicSyncTask.schedulePeriodicSync(context);
        }
    }

    public FeedRepository getFeedRepository() {
        return feedRepository;
    }
}
