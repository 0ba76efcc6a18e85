// Stand-in for androidx lifecycle's MediatorLiveData (obfuscated b.q.t): a LiveData fed by other LiveData sources.
package b.q;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Map;

public class t<T> extends LiveData<T> {
    private final Map<LiveData<?>, u<?>> sources = new HashMap<>();

    /** addSource: the observer gets every value of the source. */
    public <S> void a(LiveData<S> source, u<? super S> observer) {
        sources.put(source, observer);
        // This follows the source at once and forever; androidx follows sources only while the
        // mediator is active.
        source.observeForever(observer);
    }

    /** Stops following the source. */
    @SuppressWarnings("unchecked")
    public <S> void removeSource(LiveData<S> source) {
        u<? super S> observer = (u<? super S>) sources.remove(source);
        if (observer != null) source.removeObserver(observer);
    }

    /** Sets the value on the main thread, or posts it there from any other thread. */
    public void a(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
