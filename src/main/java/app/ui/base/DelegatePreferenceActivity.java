/*
 * PreferenceActivity that sends content views, menu inflation, title changes and lifecycle events
 * to one delegate object created on first use. onCreate calls the delegate before super.onCreate,
 * then sets activity_settings and hands over its toolbar if one is found. The action bar is read
 * from the delegate's j field after calling m().
 */
package app.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import b.c.a.a_2;
import b.c.a.z;

import com.punchtanzania.android.app.R;

public abstract class DelegatePreferenceActivity extends PreferenceActivity {

    /**
     * Null until the first getDelegate call; after that the same object is reused.
     */
    public b.c.a.q delegate;

    public void setToolbar(Toolbar toolbar) {
        getDelegate().a(toolbar);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().a(view, layoutParams);
    }

    /**
     * m() is called before j is read; j can be null, as onPostResume checks.
     */
    public a_2 getSupportActionBar() {
        z delegateImpl = (z) getDelegate();
        delegateImpl.m();
        return delegateImpl.j;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().c();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().e();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().a(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both delegate calls come before super.onCreate; setContentView also goes through the
        // delegate because it is overridden here.
        getDelegate().d();
        getDelegate().a(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setToolbar(toolbar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().f();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((z) getDelegate()).j();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        z delegateImpl = (z) getDelegate();
        delegateImpl.m();
        a_2 actionBar = delegateImpl.j;
        if (actionBar != null) actionBar.f(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().g();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().a(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().b(layoutResID);
    }

    /**
     * Final and lazy: the delegate is built once with this activity's window, so all overrides
     * above share it.
     */
    public final b.c.a.q getDelegate() {
        if (delegate == null) {
            delegate = new z(this, getWindow(), null);
        }
        return delegate;
    }

    @Override
    public void setContentView(View view) {
        getDelegate().a(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().b(view, layoutParams);
    }
}
