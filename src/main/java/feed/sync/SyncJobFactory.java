/*
 * Maps the tag "TAG_PERIODIC_JOB" to a new PeriodicSyncTask; any other tag yields null.
 */
package feed.sync;

import androidx.annotation.NonNull;

import c.b.a.a.c_2;
import c.b.a.a.g_2;

public class SyncJobFactory implements g_2 {
    @Override
    public c_2 a(@NonNull String tag) {
        switch (tag) {
            case "TAG_PERIODIC_JOB":
                return new PeriodicSyncTask();
        }
        return null;
    }
}
