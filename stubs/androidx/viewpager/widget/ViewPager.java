// Stand-in for androidx ViewPager: shows the current page (a fragment or a view), without swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;


/**
 * The adapter puts the current page into this view once the view is attached: a fragment (by this
 * view's id, through the adapter's fragment manager) or a view.
 */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    /** Told when the adapter is replaced. */
    public final List<Runnable> adapterListeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (adapter == null) return;
            int last = Math.max(0, adapter.getCount() - 1);
            if (page == null || current > last || adapter.getItemPosition(page) == PagerAdapter.POSITION_NONE) {
                show(Math.min(current, last));
            }
        }
    };
    private PagerAdapter adapter;
    private Object page;
    private int current;
    private boolean pending;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == NO_ID) setId(generateViewId());
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        show(0);
        for (Runnable listener : adapterListeners) listener.run();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** No pages sit side by side here, so there is no margin between them. */
    public void setPageMargin(int marginPx) {
    }

    /** Shows the page and tells the listeners when it changed. */
    public void setCurrentItem(int item) {
        // Out-of-range items are ignored; ViewPager clamps them to the first or last page.
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) return;
        show(item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    public int getCurrentItem() {
        return current;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void show(int item) {
        current = item;
        // The old page never reaches destroyItem and neighbours aren't made ahead, unlike
        // ViewPager.
        page = null;
        if (pending) return;
        pending = true;
        post(() -> {
            pending = false;
            if (adapter != null && current < adapter.getCount()) page = adapter.instantiateItem(this, current);
        });
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
