// Stand-in for androidx SwipeRefreshLayout: a FrameLayout keeping the refreshing state.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** No pull gesture or spinner; colours are ignored. */
public class SwipeRefreshLayout extends FrameLayout {
    private boolean refreshing;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setProgressBackgroundColorSchemeResource(int colorResId) {
    }

    /** No pull gesture here, so the listener is never told. */
    public void setOnRefreshListener(b_2 listener) {
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** isRefreshing */
    public boolean c() {
        return refreshing;
    }

    /** OnRefreshListener */
    public interface b_2 {
        /** onRefresh */
        void c();
    }
}
