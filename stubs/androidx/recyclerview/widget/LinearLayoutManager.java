// Stand-in for androidx LinearLayoutManager: one column, positions read from the RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * Unlike the androidx class, this one lays nothing out and extends no LayoutManager; it only reads
 * positions from the attached RecyclerView.
 */
public class LinearLayoutManager {
    int spanCount = 1;
    RecyclerView view;

    public LinearLayoutManager(Context context) {
    }

    /** -1 when none */
    public int findFirstCompletelyVisibleItemPosition() {
        for (int i = 0; view != null && i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child.getTop() >= 0 && child.getBottom() <= view.getHeight()) return view.getFirstVisiblePosition() + i;
        }
        return -1;
    }

    /** -1 when none */
    public int findFirstVisibleItemPosition() {
        return view == null || view.getChildCount() == 0 ? -1 : view.getFirstVisiblePosition();
    }
}
