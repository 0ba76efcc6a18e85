// Stand-in for android-job's Job (obfuscated c.b.a.a.c_2): the work a JobRequest runs.
package c.b.a.a;

import android.content.Context;

public abstract class c_2 {
    private Context context;

    /** onRunJob */
    public abstract b_2 a(a_2 params);

    /** getContext */
    public Context a() {
        return context;
    }

    final b_2 run(Context context) {
        this.context = context;
        return a(new a_2());
    }

    public enum b_2 {
        SUCCESS, FAILURE, RESCHEDULE
    }

    /** The parameters of one run. */
    public static final class a_2 {
    }
}
