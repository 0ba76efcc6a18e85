/*
 * Runs each command by posting it to the stored Handler, so commands run on that handler's thread
 * in post order; the ExecutorDelivery argument is not kept.
 */
package app.volley.worker;

import android.os.Handler;

import com.mopub.volley.ExecutorDelivery;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(ExecutorDelivery executorDelivery, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
