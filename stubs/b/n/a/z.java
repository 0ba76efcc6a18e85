// Stand-in for androidx FragmentStatePagerAdapter (obfuscated b.n.a.z): one fragment per page.
package b.n.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class z {
    /** getItemPosition: the page keeps its place */
    public static final int POSITION_UNCHANGED = -1;
    /** getItemPosition: the page is gone and is made again */
    public static final int POSITION_NONE = -2;
    private final m fm;
    private final DataSetObservable observers = new DataSetObservable();

    public z(m fm) {
        this.fm = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public int getItemPosition(Object page) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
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

    /** Puts the page's fragment into the container in place of the one there, and returns it. */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = getItem(position);
        fm.fm.beginTransaction().replace(container.getId(), page).commitAllowingStateLoss();
        return page;
    }
}
