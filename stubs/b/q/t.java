// Stand-in for androidx lifecycle's MediatorLiveData (obfuscated b.q.t): a LiveData fed by other LiveData sources.
package b.q;

import android.os.Looper;

import androidx.lifecycle.LiveData;

public class t<T> extends LiveData<T> {

    /** addSource: the observer gets every value of the source. */
    public <S> void a(LiveData<S> source, u<? super S> observer) {
        source.observeForever(observer);
    }

    /** Sets the value on the main thread, or posts it there from any other thread. */
    public void a(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            b(value);
        } else {
            postValue(value);
        }
    }
}
