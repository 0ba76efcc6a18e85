// Stand-in for Google Analytics (obfuscated c.d.b.b.b.c_2): builds trackers from a tracker XML resource; nothing is sent anywhere.
package c.d.b.b.b;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Each a(Context) call makes a new object and a tracker keeps only its XML settings, unlike Google
 * Analytics, whose getInstance gives one shared instance.
 */
public final class c_2 {
    private final Context context;

    private c_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** getInstance */
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** newTracker from a tracker configuration (ga_trackingId, ga_autoActivityTracking, ga_reportUncaughtExceptions). */
    public g_2 a(int xmlRes) {
        g_2 tracker = new g_2();
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String name = parser.getAttributeValue(null, "name");
                if ("ga_trackingId".equals(name)) tracker.trackingId = parser.nextText().trim();
                else if ("ga_autoActivityTracking".equals(name)) tracker.autoActivityTracking = Boolean.parseBoolean(parser.nextText().trim());
                else if ("ga_reportUncaughtExceptions".equals(name)) tracker.reportUncaughtExceptions = Boolean.parseBoolean(parser.nextText().trim());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad tracker configuration", e);
        }
        return tracker;
    }
}
