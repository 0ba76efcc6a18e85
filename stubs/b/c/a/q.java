// Stand-in for androidx AppCompatDelegate (obfuscated b.c.a.q), acting on its activity.
package b.c.a;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class q {
    protected final Activity activity;

    public q(Activity activity) {
        this.activity = activity;
    }

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
