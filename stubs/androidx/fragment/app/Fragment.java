// Stand-in for androidx Fragment (real name, obfuscated members), built on android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Each framework callback calls its obfuscated twin, so subclasses may override either name. It
 * declares no accessible field named like a top-level package (a, b, c, f, h).
 */
public class Fragment extends android.app.Fragment implements b.q.j {
    /** the arguments */
    public Bundle g;
    /** the view, once created */
    public View G;
    /** "super was called" flag; subclasses set it */
    public boolean E;
    /** detached */
    public boolean z;
    /** being removed */
    public boolean l_3;
    private final List<Runnable> destroyCallbacks = new ArrayList<>();
    private boolean destroyed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        destroyed = false;
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        G = view;
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        e(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        syncFlags();
        V();
    }

    @Override
    public void onPause() {
        super.onPause();
        syncFlags();
        U();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        S();
        G = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Q();
        destroyed = true;
        for (Runnable callback : new ArrayList<>(destroyCallbacks)) callback.run();
        destroyCallbacks.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        syncFlags();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        b(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return b(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g = args;
    }

    @Override
    public void whenDestroyed(Runnable callback) {
        if (destroyed) callback.run();
        else destroyCallbacks.add(callback);
    }

    private void syncFlags() {
        z = isDetached();
        l_3 = isRemoving();
    }

    /** onAttach */
    public void a(Context context) {
    }

    /** onCreate */
    public void c(Bundle savedInstanceState) {
    }

    /** onCreateView; no view by default */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void b(Bundle savedInstanceState) {
    }

    /** onSaveInstanceState */
    public void e(Bundle outState) {
    }

    /** onResume */
    public void V() {
    }

    /** onPause */
    public void U() {
    }

    /** onDestroy */
    public void Q() {
    }

    /** onDestroyView */
    public void S() {
    }

    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** onPrepareOptionsMenu */
    public void b(Menu menu) {
    }

    /** onOptionsItemSelected */
    public boolean b(MenuItem item) {
        return false;
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** getActivity */
    public FragmentActivity f() {
        return (FragmentActivity) getActivity();
    }

    /** setHasOptionsMenu */
    public void f(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** setArguments */
    public void m(Bundle args) {
        setArguments(args);
    }

    /** getResources */
    public Resources w() {
        return getResources();
    }

    /** getChildFragmentManager */
    public b.n.a.m l() {
        return new b.n.a.m(getChildFragmentManager());
    }

    /** getString */
    public String c(int resId) {
        return getString(resId);
    }

    /** getString with format arguments */
    public String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** isAdded */
    public boolean H() {
        return isAdded();
    }

    /** getView */
    public View D() {
        return getView();
    }

    /** startActivityForResult */
    public void a(Intent intent, int requestCode, Bundle options) {
        startActivityForResult(intent, requestCode, options);
    }

    /** startActivity */
    public void a(Intent intent, Bundle options) {
        startActivity(intent, options);
    }
}
