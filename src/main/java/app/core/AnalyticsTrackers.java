/*
 * Keeps one shared AnalyticsTrackers, created by initialize() and returned by getInstance(), with
 * a map that caches one g_2 tracker per Target. initialize() must run once before any
 * getInstance() call. getTracker() builds the APP tracker from R.xml.app_tracker on first request
 * and returns that cached tracker on every later call.
 */
package app.core;

import android.content.Context;

import c.d.b.b.b.c_2;
import c.d.b.b.b.g_2;

import com.punchtanzania.android.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one analytics tracker per target, created on first use from the app tracker configuration.
 */
public final class AnalyticsTrackers {

    /**
     * Targets for which a tracker can be created.
     */
    public enum Target {
        APP,
        // Add more as needed
    }

    public static AnalyticsTrackers instance;

    /**
     * A second call throws instead of replacing the instance, so trackers already cached in the
     * first instance are not lost.
     */
    public static synchronized void initialize() {
        if(instance != null){
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers();
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if(instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    public final Map<Target, g_2> trackers = new HashMap<>();

    public synchronized g_2 getTracker(Context context, Target target) {
        // Check and put share one lock, so concurrent first calls for a target create only one
        // tracker; a target without a case throws before anything is cached.
        if(!trackers.containsKey(target)) {
            g_2 tracker;
            switch(target) {
                case APP:
                    tracker = c_2.a(context).a(R.xml.app_tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
            trackers.put(target, tracker);
        }

        return trackers.get(target);
    }

}
