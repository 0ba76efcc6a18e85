// Stand-in for androidx SearchView: the framework SearchView (OnQueryTextListener is inherited).
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    /** For a menu item's actionViewClass. */
    public SearchView(Context context) {
        super(context);
    }
}
