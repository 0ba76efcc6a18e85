// Stand-in for Google Analytics' Tracker (obfuscated c.d.b.b.b.g_2): its configuration only.
package c.d.b.b.b;

public final class g_2 {
    public String trackingId;
    public boolean autoActivityTracking;
    public boolean reportUncaughtExceptions;
}
