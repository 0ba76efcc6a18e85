// Stand-in for androidx FragmentStatePagerAdapter (obfuscated b.n.a.z): one fragment per page.
package b.n.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.PagerAdapter;

public abstract class z extends PagerAdapter {
    private final m fm;

    public z(m fm) {
        this.fm = fm;
    }

    public abstract Fragment getItem(int position);

    /** Puts the page's fragment into the container in place of the one there, and returns it. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = getItem(position);
        // Unlike androidx, this replaces rather than adds, and commits at once instead of in
        // finishUpdate.
        fm.fm.beginTransaction().replace(container.getId(), page).commitAllowingStateLoss();
        return page;
    }
}
