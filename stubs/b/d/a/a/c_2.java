// Stand-in for androidx arch's ArchTaskExecutor (obfuscated b.d.a.a.c_2): the main-thread executor.
package b.d.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class c_2 {
    /** runs tasks on the main thread */
    public static final Executor c = task -> new Handler(Looper.getMainLooper()).post(task);

    /** getMainThreadExecutor */
    public static Executor c() {
        return c;
    }
}
