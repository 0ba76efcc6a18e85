// Stand-in for androidx AppCompatDelegateImpl (obfuscated b.c.a.z): the delegate with its action bar.
package b.c.a;

import android.app.Activity;
import android.view.Window;

public class z extends q {
    /** the action bar, once m() finds one */
    public a_2 j;

    /** The callback is not used. */
    public z(Activity activity, Window window, Object callback) {
        super(activity, window);
    }

    /** initWindowDecorActionBar: wraps the activity's action bar (the toolbar set) */
    public void m() {
        if (j == null && activity.getActionBar() != null) j = new a_2(activity.getActionBar());
    }

    /** onPostCreate: nothing is left to set up */
    public void j() {
    }
}
