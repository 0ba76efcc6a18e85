// Stand-in for androidx AppCompatDelegate (obfuscated b.c.a.q), acting on its activity and window.
package b.c.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Content goes straight into the window, so an activity routing its setContentView here is not
 * called again. The framework widgets and action bar are used as they are.
 */
public class q {
    protected final Activity activity;
    protected final Window window;

    public q(Activity activity) {
        this(activity, activity.getWindow());
    }

    protected q(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    /** addContentView */
    public void a(View view, ViewGroup.LayoutParams params) {
        window.addContentView(view, params);
    }

    /** getMenuInflater */
    public MenuInflater c() {
        return new MenuInflater(activity);
    }

    /** invalidateOptionsMenu */
    public void e() {
        window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    /** onConfigurationChanged: the framework action bar follows by itself */
    public void a(Configuration config) {
    }

    /** installViewFactory: the framework widgets are inflated as they are */
    public void d() {
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onDestroy */
    public void f() {
    }

    /** onStop */
    public void g() {
    }

    /** setTitle: onto the action bar, when there is one */
    public void a(CharSequence title) {
        // With no action bar the title is dropped; androidx keeps it and shows it once its decor
        // exists.
        if (activity.getActionBar() != null) activity.getActionBar().setTitle(title);
    }

    /** setContentView(layout) */
    public void b(int layoutResId) {
        window.setContentView(layoutResId);
    }

    /** setContentView(view) */
    public void a(View view) {
        window.setContentView(view);
    }

    /** setContentView(view, params) */
    public void b(View view, ViewGroup.LayoutParams params) {
        window.setContentView(view, params);
    }
}
