// Stand-in for androidx LiveData: a value holder that hands each new value to its observers.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import b.q.j;
import b.q.u;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveData<T> {
    private final List<u<? super T>> observers = new CopyOnWriteArrayList<>();
    private volatile T value;
    private volatile boolean set;

    public T getValue() {
        return value;
    }

    /** Stores the value and tells every observer, on the calling (main) thread. */
    public void setValue(T value) {
        // No main-thread check here; LiveData throws when called off the main thread.
        this.value = value;
        set = true;
        for (u<? super T> observer : observers) {
            observer.a(value);
        }
    }

    /** Sets the value on the main thread. */
    public void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    /** Observes every change until removed; a value already set is handed over at once. */
    public void observeForever(u<? super T> observer) {
        boolean first = observers.isEmpty();
        observers.add(observer);
        if (first) onActive();
        if (set) observer.a(value);
    }

    /** Told when the first observer comes. */
    protected void onActive() {
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    /** Like observeForever, until the owner is destroyed; an owner already destroyed is ignored. */
    public void observe(j owner, u<? super T> observer) {
        boolean[] destroyed = {false};
        owner.whenDestroyed(() -> {
            destroyed[0] = true;
            removeObserver(observer);
        });
        if (!destroyed[0]) observeForever(observer);
    }

    public void removeObserver(u<? super T> observer) {
        observers.remove(observer);
    }
}
