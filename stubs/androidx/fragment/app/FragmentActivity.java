// Stand-in for androidx FragmentActivity, built on android.app.Activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** getSupportFragmentManager: the framework fragment manager */
    public b.n.a.m f() {
        return new b.n.a.m(getFragmentManager());
    }
}
