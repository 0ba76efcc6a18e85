// Stand-in for androidx LiveData: a value holder whose changes reach its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class LiveData<T> {
    private volatile T value;

    public T getValue() {
        return value;
    }

    /** setValue */
    public void b(T value) {
        this.value = value;
    }

    /** postValue: sets the value on the main thread. */
    public void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> b(value));
    }
}
