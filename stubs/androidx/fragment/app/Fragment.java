// Stand-in for androidx Fragment, built on android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses override the framework callbacks. It declares no accessible field named like a
 * top-level package (a, b, c, f, h).
 */
public class Fragment extends android.app.Fragment implements b.q.j {
    private final List<Runnable> destroyCallbacks = new ArrayList<>();
    private boolean destroyed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        for (Runnable callback : new ArrayList<>(destroyCallbacks)) callback.run();
        destroyCallbacks.clear();
    }

    @Override
    public void whenDestroyed(Runnable callback) {
        if (destroyed) callback.run();
        else destroyCallbacks.add(callback);
    }

    /** getChildFragmentManager */
    public b.n.a.m l() {
        return new b.n.a.m(getChildFragmentManager());
    }
}
