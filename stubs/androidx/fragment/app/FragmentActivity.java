// Stand-in for androidx FragmentActivity, built on android.app.Activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** the framework fragment manager */
    public b.n.a.m getSupportFragmentManager() {
        return new b.n.a.m(getFragmentManager());
    }
}
