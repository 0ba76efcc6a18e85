// Stand-in for androidx SwipeRefreshLayout: a FrameLayout with the pull-down gesture and the refreshing state.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A downward drag that starts while no child can scroll up is taken from the list; let go past
 * the drag distance, it starts refreshing and tells the listener. No spinner; colours are ignored.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float dragDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragDistance = 64 * getResources().getDisplayMetrics().density;
    }

    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setProgressBackgroundColorSchemeResource(int colorResId) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return track(event);
    }

    /** Follows a gesture; false when it can't be a pull, as while refreshing or when a child can scroll up. */
    private boolean track(MotionEvent event) {
        // isEnabled() is not checked, unlike SwipeRefreshLayout, which takes no pull while
        // disabled.
        if (refreshing || canScrollUp(this)) return false;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging |= dy > touchSlop;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && dy > dragDistance) {
                    refreshing = true;
                    if (listener != null) listener.onRefresh();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return true;
    }

    /** True when the view, or a shown child, can still scroll towards its top. */
    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) return true;
        // SwipeRefreshLayout asks only its target child; this also checks every shown descendant.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) return true;
            }
        }
        return false;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
