// Stand-in for the Tasks library's Task (obfuscated c.d.b.b.n.h_2): a result that completes once and calls its listeners.
package c.d.b.b.n;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class h_2<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    /** Completes the task with a result, or with an exception when {@code error} is not null. */
    public void complete(T result, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            this.result = result;
            this.exception = error;
            complete = true;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
    }

    /** isSuccessful */
    public synchronized boolean d() {
        return complete && exception == null;
    }

    /** getResult */
    public synchronized T b() {
        // Before completion this returns null; Tasks' getResult throws IllegalStateException then,
        // and RuntimeExecutionException for a failed task.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** addOnCompleteListener: called on the executor once the task is complete. */
    public h_2<T> a(Executor executor, c_2<T> listener) {
        return whenDone(() -> executor.execute(() -> listener.a(this)));
    }

    /** addOnSuccessListener: called with the result on the executor when the task succeeds. */
    public h_2<T> a(Executor executor, e_2<? super T> listener) {
        return whenDone(() -> {
            if (d()) executor.execute(() -> listener.a(result));
        });
    }

    /** addOnCompleteListener on the activity's main thread. */
    public h_2<T> a(Activity activity, c_2<T> listener) {
        return whenDone(() -> activity.runOnUiThread(() -> listener.a(this)));
    }

    /** addOnFailureListener on the activity's main thread. */
    public h_2<T> a(Activity activity, d_2 listener) {
        return whenDone(() -> {
            if (exception != null) activity.runOnUiThread(() -> listener.a(exception));
        });
    }

    private h_2<T> whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return this;
            }
        }
        r.run();
        return this;
    }
}
