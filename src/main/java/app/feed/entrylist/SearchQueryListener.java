/*
 * Passes a submitted search, trimmed, to the entry list fragment and refreshes the activity's
 * options menu; typing alone does nothing.
 */
package app.feed.entrylist;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final EntryListFragment fragment;

    public SearchQueryListener(EntryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        EntryListFragment.applySearchQuery(this.fragment, query.trim());

        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().invalidateOptionsMenu();
        }

        // Returning false lets the SearchView carry on with its own default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
