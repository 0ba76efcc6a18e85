// Stand-in for Firebase Remote Config (obfuscated c.d.d.h.a_2): XML defaults, and a fetch from the local source named by the "remote_config_url" preference.
package c.d.d.h;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;

import c.d.b.b.j.g.eb;
import c.d.b.b.n.h_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * A new instance replaces the held one whenever the running application changes, and fetched
 * values and the fetch time stay in memory, unlike Firebase, which keeps its fetch metadata on
 * disk.
 */
public class a_2 {
    /** The preference that names where fetch reads its JSON object of values (a file: or http: URL). */
    public static final String SOURCE_PREF = "remote_config_url";

    private static a_2 instance;
    private final Context app = context();

    public final Meta i = new Meta();
    /** fetched values */
    public final Cache d = new Cache();
    /** active values */
    public final Cache e = new Cache();
    public final Executor c_4 = Executors.newSingleThreadExecutor();
    private final Map<String, String> defaults = new HashMap<>();
    private long fetchedAt;

    /** The instance of the running application. */
    public static synchronized a_2 a() {
        if (instance == null || instance.app != context()) instance = new a_2();
        return instance;
    }

    public boolean a(String key) {
        String value = c(key);
        // Only "true" in any case or "1" count as true here, whereas Firebase Remote Config also
        // accepts values such as "yes", "y", "on" and "t".
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public long b(String key) {
        try {
            return Long.parseLong(c(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String c(String key) {
        eb active = e.b();
        if (active != null && active.a.containsKey(key)) return active.a.get(key);
        synchronized (defaults) {
            String value = defaults.get(key);
            return value == null ? "" : value;
        }
    }

    /** setDefaults from a defaultsMap XML resource. */
    public void a(int xmlRes) {
        try (XmlResourceParser parser = app.getResources().getXml(xmlRes)) {
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("key".equals(parser.getName())) {
                    key = parser.nextText().trim();
                } else if ("value".equals(parser.getName()) && key != null) {
                    synchronized (defaults) {
                        defaults.put(key, parser.nextText().trim());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** fetch: reads the source into the fetched cache unless values fetched and not yet activated are younger than cacheSeconds. */
    public h_2<Void> a(long cacheSeconds) {
        h_2<Void> task = new h_2<>();
        c_4.execute(() -> {
            try {
                // The age check uses fetchedAt held by this object only, so a fresh instance with
                // an empty fetched cache always reads the source again.
                if (d.b() == null || System.currentTimeMillis() - fetchedAt >= cacheSeconds * 1000) {
                    String source = PreferenceManager.getDefaultSharedPreferences(app).getString(SOURCE_PREF, null);
                    if (source == null) throw new IOException("no remote config source");
                    JSONObject json = new JSONObject(read(source));
                    Map<String, String> values = new HashMap<>();
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        values.put(key, json.getString(key));
                    }
                    fetchedAt = System.currentTimeMillis();
                    d.a(new eb(values, new Date(fetchedAt)));
                }
                task.complete(null, null);
            } catch (Exception ex) {
                task.complete(null, ex);
            }
        });
        return task;
    }

    private static String read(String source) throws IOException {
        try (InputStream in = new URL(source).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private static Context context() {
        return ActivityThread.currentApplication();
    }

    /** A stored set of values. */
    public static final class Cache {
        private volatile eb value;

        public eb b() {
            return value;
        }

        /** put: stores the values and returns a completed task. */
        public h_2<eb> a(eb container) {
            value = container;
            h_2<eb> task = new h_2<>();
            task.complete(container, null);
            return task;
        }
    }

    /** The developer-mode setting, as {@code i.a(boolean)} and {@code i.a().a.a}. */
    public static final class Meta {
        private final Info info = new Info();

        public void a(boolean developerMode) {
            info.a.a = developerMode;
        }

        public Info a() {
            return info;
        }
    }

    public static final class Info {
        public final Settings a = new Settings();
    }

    public static final class Settings {
        public boolean a;
    }
}
