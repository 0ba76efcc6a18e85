// Stand-in for Paging's AsyncPagedListDiffer (obfuscated b.v.d_2): holds the shown PagedList.
package b.v;

import androidx.recyclerview.widget.RecyclerView;

import b.w.a.p;

/**
 * Tells the adapter that everything changed when a list is submitted and when a page of it loads;
 * items are not diffed.
 */
public class d_2<T> {
    private final RecyclerView.Adapter<?> adapter;
    private q<T> list;

    public d_2(RecyclerView.Adapter<?> adapter, p.c_2<T> itemCallback) {
        // itemCallback is ignored here; the androidx differ diffs with it.
        this.adapter = adapter;
    }

    /** getItemCount */
    public int a() {
        return list == null ? 0 : list.size();
    }

    /** getItem: the row, loading around it; null while not loaded */
    public T a(int index) {
        return list.get(index);
    }

    /** submitList */
    public void a(q<T> newList) {
        list = newList;
        if (newList != null) {
            newList.addCallback(() -> {
                if (list == newList) adapter.notifyDataSetChanged();
            });
        }
        adapter.notifyDataSetChanged();
    }
}
