// Stand-in for the material TabLayout: a row of tab titles from a ViewPager's adapter.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager pager;
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab per page, rebuilt when the pager gets a new adapter. */
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        // autoRefresh is ignored here, so adapter changes always rebuild the tabs, while the
        // material TabLayout watches them only when it is true; a null viewPager throws here,
        // where the library clears the link.
        pager = viewPager;
        viewPager.adapterListeners.add(this::populate);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        populate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public int getTabCount() {
        return getChildCount();
    }

    private void populate() {
        removeAllViews();
        selected = -1;
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 24, 24, 24);
            int position = i;
            // A click only marks the tab here; the material TabLayout also moves the ViewPager to
            // that page.
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (count > 0) select(pager.getCurrentItem());
    }

    /** Selects the tab: listeners hear of the change, or of a reselect. */
    private void select(int position) {
        if (position >= getChildCount()) return;
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (position == selected) {
                listener.onTabReselected(new Tab(position));
            } else {
                if (selected >= 0) listener.onTabUnselected(new Tab(selected));
                listener.onTabSelected(new Tab(position));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        selected = position;
    }

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    /** A tab and its position. */
    public static final class Tab {
        private final int position;

        Tab(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
