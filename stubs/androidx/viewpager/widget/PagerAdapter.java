// Stand-in for androidx PagerAdapter: pages and their change observers.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** getItemPosition: the page keeps its place */
    public static final int POSITION_UNCHANGED = -1;
    /** getItemPosition: the page is gone and is made again */
    public static final int POSITION_NONE = -2;
    private final DataSetObservable observers = new DataSetObservable();

    public abstract int getCount();

    /** Puts the page into the container and returns its key. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * Does nothing here; PagerAdapter throws UnsupportedOperationException unless this is
     * overridden.
     */
    public void destroyItem(ViewGroup container, int position, Object page) {
    }

    /**
     * Abstract in PagerAdapter.
     */
    public boolean isViewFromObject(View view, Object page) {
        return false;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public int getItemPosition(Object page) {
        return POSITION_UNCHANGED;
    }

    public void notifyDataSetChanged() {
        observers.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.unregisterObserver(observer);
    }
}
