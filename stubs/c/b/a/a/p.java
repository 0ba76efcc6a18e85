// Stand-in for android-job's JobRequest (obfuscated c.b.a.a.p) and its builder.
package c.b.a.a;

import java.util.concurrent.TimeUnit;

public final class p {
    public final String tag;
    public final long intervalMs;
    public final d_2 network;
    public final boolean requirementsEnforced;
    public final boolean updateCurrent;
    public int jobId;

    private p(b_2 builder) {
        tag = builder.tag;
        // The builder's flex h is dropped here; android-job keeps it for the run window.
        intervalMs = builder.g;
        network = builder.o;
        requirementsEnforced = builder.i;
        updateCurrent = builder.q;
    }

    /** the smallest periodic interval */
    public static long e() {
        return TimeUnit.MINUTES.toMillis(15);
    }

    /** the smallest flex */
    public static long d() {
        return TimeUnit.MINUTES.toMillis(5);
    }

    /** schedule: hands the request to the job manager and returns its id. */
    public int h() {
        return k.a().schedule(this);
    }

    public enum d_2 {
        ANY, CONNECTED, UNMETERED
    }

    public static final class b_2 {
        final String tag;
        public long g;
        public long h;
        public d_2 o = d_2.ANY;
        public boolean i;
        public boolean q;

        public b_2(String tag) {
            this.tag = tag;
        }

        /** build */
        public p a() {
            return new p(this);
        }
    }
}
