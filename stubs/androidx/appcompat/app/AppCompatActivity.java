// Stand-in for androidx AppCompatActivity: toolbar and action bar through the framework ones.
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/** Use a NoActionBar theme where a toolbar is set. */
public class AppCompatActivity extends FragmentActivity {
    private b.c.a.q delegate;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public b.c.a.q getDelegate() {
        if (delegate == null) delegate = new b.c.a.q(this);
        return delegate;
    }

    /** null when there is none */
    public b.c.a.a_2 getSupportActionBar() {
        ActionBar bar = getActionBar();
        // New wrapper each call; AppCompat keeps one.
        return bar == null ? null : new b.c.a.a_2(bar);
    }
}
