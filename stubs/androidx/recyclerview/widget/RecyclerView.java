// Stand-in for androidx RecyclerView, built on android.widget.GridView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A scrolling, recycling grid: the layout manager gives the columns, and the adapter's view
 * holders are created and bound through a ListAdapter. An empty view is set with setEmptyView.
 */
public class RecyclerView extends android.widget.GridView {
    private LinearLayoutManager layoutManager;
    private Bridge bridge;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.view = this;
        // In androidx the manager lays out the children; here only its span count is used, copied
        // once as the grid's column count.
        setNumColumns(layoutManager.spanCount);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** The decoration sets its spacing on this view. */
    public void addItemDecoration(ItemDecoration decoration) {
        // androidx decorations offset and draw around items on every layout; this stub only calls
        // onAdded once, so any effect has to happen there.
        decoration.onAdded(this);
    }

    /** Changes are not animated. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setAdapter(Adapter<?> adapter) {
        if (bridge != null) bridge.adapter.observers.unregisterObserver(bridge.observer);
        bridge = adapter == null ? null : new Bridge(adapter);
        setAdapter(bridge);
    }

    public void scrollToPosition(int position) {
        if (position < getCount()) setSelection(position);
    }

    /** Shows the adapter's items: reuses a view's holder when the view type matches. */
    private static final class Bridge extends BaseAdapter {
        final Adapter<ViewHolder> adapter;
        final Map<View, ViewHolder> holders = new WeakHashMap<>();
        final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        @SuppressWarnings("unchecked")
        Bridge(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
            adapter.observers.registerObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = convertView == null ? null : holders.get(convertView);
            if (holder == null || holder.viewType != type) {
                holder = adapter.onCreateViewHolder(parent, type);
                holder.viewType = type;
                holders.put(holder.itemView, holder);
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final DataSetObservable observers = new DataSetObservable();

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Told about every change. */
        public void registerObserver(DataSetObserver observer) {
            // androidx names this registerAdapterDataObserver and takes an AdapterDataObserver
            // with per-item callbacks; here a framework DataSetObserver only hears whole-set
            // changes.
            observers.registerObserver(observer);
        }

        /** Every change redraws the shown items. */
        public void notifyDataSetChanged() {
            observers.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position last bound, or -1. */
        public int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        /** Told when added to a list. */
        public void onAdded(RecyclerView parent) {
        }
    }

    public abstract static class ItemAnimator {
    }
}
