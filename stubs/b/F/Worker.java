// Stand-in for WorkManager's Worker: the base of the app's workers, run on the work manager's background threads.
package b.F;

import android.content.Context;

public abstract class Worker {
    private Context context;
    private e_2 input;
    volatile boolean stopped;

    void init(Context context, e_2 input) {
        this.context = context;
        this.input = input;
    }

    public Context getApplicationContext() {
        return context;
    }

    public e_2 getInputData() {
        return input;
    }

    /** True once the work was replaced or cancelled. */
    public boolean isStopped() {
        return stopped;
    }

    public abstract Result doWork();

    /**
     * No retry result here, unlike WorkManager's.
     */
    public enum Result {
        SUCCESS, FAILURE
    }
}
