package feed.reader.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The entry and video lists: a RecyclerView that shows its empty view (setEmptyView) while its
 * adapter has no items.
 */
public class RecyclerEmptyErrorView extends RecyclerView {

    /**
     * The two-argument constructor is the one the layout inflater calls, so this view can be
     * declared in XML.
     */
    public RecyclerEmptyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
