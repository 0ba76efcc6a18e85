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
    private final List<c_2> listeners = new ArrayList<>();
    private ViewPager pager;
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** setupWithViewPager: one tab per page, rebuilt when the pager gets a new adapter. */
    public void a(ViewPager viewPager, boolean autoRefresh) {
        pager = viewPager;
        viewPager.adapterListeners.add(this::populate);
        viewPager.a(new ViewPager.OnPageChangeListener() {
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

    /** addOnTabSelectedListener */
    public void a(c_2 listener) {
        listeners.add(listener);
    }

    public void removeOnTabSelectedListener(c_2 listener) {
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
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (count > 0) select(pager.getCurrentItem());
    }

    /** Selects the tab: listeners hear of the change, or of a reselect. */
    private void select(int position) {
        if (position >= getChildCount()) return;
        for (c_2 listener : new ArrayList<>(listeners)) {
            if (position == selected) {
                listener.a(new f_2(position));
            } else {
                if (selected >= 0) listener.c(new f_2(selected));
                listener.b(new f_2(position));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        selected = position;
    }

    /** OnTabSelectedListener: a reselected, b selected, c unselected. */
    public interface c_2 {
        void a(f_2 tab);

        void b(f_2 tab);

        void c(f_2 tab);
    }

    /** A tab; d is its position. */
    public static final class f_2 {
        public final int d;

        f_2(int position) {
            d = position;
        }
    }
}
