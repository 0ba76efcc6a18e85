// Stand-in for androidx ActionBar (obfuscated b.c.a.a_2), wrapping the framework action bar.
package b.c.a;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void c(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setHomeButtonEnabled */
    public void e(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** setShowHideAnimationEnabled */
    public void f(boolean enabled) {
        bar.setShowHideAnimationEnabled(enabled);
    }
}
