/*
 * Shows a swipeable pager of feed entries, one page per entry id. On creation the fragment takes
 * the entry, list position, category and search query from saved state or the launching intent,
 * then LoadEntriesTask picks an id query from those values and from the list-mode and sort
 * preferences. When the ids arrive they go into the adapter, the pager moves to the requested
 * entry and the page listener is told, which updates the hosting activity, marks the entry read
 * and stores the list position. Swipes, moveEntry calls and font size changes all work on the same
 * entryId and adapter state.
 */
package app.feed.entrylist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.n.a.m;
import b.n.a.z;

import app.db.setup.FeedRepository;
import app.entry.dao.EntryDaoImpl;
import app.ads.helper.AppPrefs;
import feed.reader.app.viewmodel.FeedViewModel;

import com.punchtanzania.android.app.R;

import feed.reader.app.MyApplication;
import feed.reader.app.ui.activities.EntryDetailsActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class EntryPagerFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Pages are built from this adapter's entryIds, which stay null until LoadEntriesTask assigns
     * them.
     */
    public EntryPagerAdapter adapter;
    /**
     * Id of the entry on screen; 0 means none was requested, and then the first loaded id is
     * chosen. Swipes and moveEntry update it, and it is saved across recreation.
     */
    public int entryId;
    /**
     * List position given by the caller; defaults to 1, and the value 2 selects bookmarked entries
     * in the id queries.
     */
    public int position;
    /**
     * Category to filter by; only values above 1 filter, so the default 1 loads entries of every
     * category.
     */
    public int categoryId;
    public EntryPagerFragment.PageChangeListener pageListener;
    public ViewPager viewPager;
    public FeedViewModel viewModel;
    /**
     * A non-empty query switches loading to the search queries, ahead of list mode and sort order.
     */
    public String searchQuery = "";

    /**
     * These static accessors let the static nested LoadEntriesTask reach the fragment's fields
     * through the instance it holds.
     */
    public static EntryPagerAdapter getAdapter(EntryPagerFragment fragment) {
        return fragment.adapter;
    }

    public static int getEntryId(EntryPagerFragment fragment) {
        return fragment.entryId;
    }

    public static PageChangeListener getPageListener(EntryPagerFragment fragment) {
        return fragment.pageListener;
    }

    public static int getPosition(EntryPagerFragment fragment) {
        return fragment.position;
    }

    public static int getCategoryId(EntryPagerFragment fragment) {
        return fragment.categoryId;
    }

    /**
     * Returns the value it stores.
     */
    public static int setEntryId(EntryPagerFragment fragment, int entryId) {
        fragment.entryId = entryId;
        return entryId;
    }

    public static int indexOfEntry(EntryPagerFragment fragment, int entryId) {
        return fragment.entryIdIndex(entryId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered before the view exists; fontSizeListener itself checks that the fragment is
        // still added before acting.
        AppPrefs.registerPreferenceListener(getActivity(), this.fontSizeListener);
    }

    /**
     * Loads the ordered entry ids off the main thread. It holds the fragment weakly so a pending
     * task does not keep it alive, and it re-reads the reference in each step, giving up when the
     * fragment is gone.
     */
    private static class LoadEntriesTask extends AsyncTask<Bundle, Void, int[]> {
        public WeakReference<EntryPagerFragment> fragmentRef;

        public LoadEntriesTask(EntryPagerFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public int[] doInBackground(Bundle... bundles) {
            EntryPagerFragment fragment;
            try {
                fragment = this.fragmentRef.get();
                // Returning null makes onPostExecute do nothing.
                if (fragment == null || !fragment.isAdded() || fragment.getActivity() == null) {
                    return null;
                }
                Context context = fragment.getActivity().getApplicationContext();
                FeedRepository repository = ((MyApplication) context).getFeedRepository();
                Bundle bundle = bundles[0];
                // Defaults match the fragment's own: position 1 and category 1, which means no
                // category filter.
                int position = bundle.getInt("position", 1);
                int id = bundle.getInt("id", 1);
                String searchQuery = bundle.getString("search_query", "");
                // Ids of 1 or less mean no filter, so id 5 filters by category while id 1 loads
                // all entries.
                boolean isCategory = id > 1;
                EntryDaoImpl dao = (EntryDaoImpl) repository.database.entryDao();

                // A search query overrides list mode and sort order; at position 2 it searches
                // bookmarked entries only, so query "rain" at position 2 uses searchBookmarkedIds.
                if (!TextUtils.isEmpty(searchQuery)) {
                    if (2 == position) {
                        return dao.searchBookmarkedIds(searchQuery);
                    }
                    return dao.searchIds(searchQuery);
                }
                // In the "all_entries" mode bookmarks (position 2) take priority over a category;
                // any other mode uses the unread-or-recent queries, which do not look at position.
                if ("all_entries".equals(AppPrefs.getListMode(context))) {
                    // Ascending and descending branches pick the same kind of query and differ
                    // only in order.
                    if (AppPrefs.isAscending(context)) {
                        if (2 == position) {
                            return dao.getBookmarkedIdsAsc();
                        } else if (isCategory) {
                            return dao.getEntryIdsByCategoryAsc(id);
                        } else {
                            return dao.getEntryIdsAsc();
                        }
                    } else {
                        if (2 == position) {
                            return dao.getBookmarkedIds();
                        } else if (isCategory) {
                            return dao.getEntryIdsByCategoryDesc(id);
                        } else {
                            return dao.getEntryIds();
                        }
                    }
                } else {
                    if (AppPrefs.isAscending(context)) {
                        if (isCategory) {
                            return dao.getUnreadOrRecentIdsByCategoryAsc(id);
                        } else {
                            return dao.getUnreadOrRecentIdsAsc();
                        }
                    } else {
                        if (isCategory) {
                            return dao.getUnreadOrRecentIdsByCategory(id);
                        } else {
                            return dao.getUnreadOrRecentIds();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and turned into null, which onPostExecute ignores.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                EntryPagerFragment fragment = this.fragmentRef.get();
                if (fragment != null && fragment.isAdded()) {
                    View view = fragment.getView();
                    if (view != null) {
                        ProgressBar progressBar = view.findViewById(R.id.progress);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(int[] entryIds) {
            int index = 0;

            try {
                EntryPagerFragment fragment = this.fragmentRef.get();
                if (fragment != null && fragment.isAdded() && entryIds != null && entryIds.length != 0) {
                    if (EntryPagerFragment.getAdapter(fragment) != null) {
                        // The ids must be in the adapter before entryIdIndex and setAdapter read
                        // them.
                        EntryPagerFragment.getAdapter(fragment).entryIds = entryIds;

                        // Example: ids {42, 17, 9} with entryId 17 give index 1, and the listener
                        // receives (1, 3); an entryId not in the list falls back to index 0.
                        if (EntryPagerFragment.getEntryId(fragment) != 0) {
                            index = EntryPagerFragment.indexOfEntry(fragment, EntryPagerFragment.getEntryId(fragment));

                            if (index == -1) {
                                index = 0;
                            }

                            // The listener marks the entry read and saves the list position, so it
                            // depends on the adapter ids set above.
                            if (EntryPagerFragment.getPageListener(fragment) != null) {
                                EntryPagerFragment.getPageListener(fragment).onPageChanged(index, entryIds.length);
                            }

                            h.a.b_2.c.a("entryId= %s, position= %s, mId= %s", EntryPagerFragment.getEntryId(fragment),
                                    EntryPagerFragment.getPosition(fragment), EntryPagerFragment.getCategoryId(fragment));
                        } else {
                            // With no requested entry the first id becomes current, e.g. 42 for
                            // {42, 17, 9}, and the listener receives (0, 3).
                            EntryPagerFragment.setEntryId(fragment, entryIds[0]);

                            if (EntryPagerFragment.getPageListener(fragment) != null) {
                                EntryPagerFragment.getPageListener(fragment).onPageChanged(0, entryIds.length);
                            }
                        }

                        View view = fragment.getView();

                        if (view != null) {
                            ViewPager pager = view.findViewById(R.id.view_pager);
                            ProgressBar progressBar = view.findViewById(R.id.progress);

                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }

                            if (pager != null) {
                                // Attaching the adapter only now makes the pager query getCount
                                // and getItem with the loaded ids; setCurrentItem then shows the
                                // chosen entry.
                                pager.setAdapter(EntryPagerFragment.getAdapter(fragment));
                                pager.setCurrentItem(index);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.viewpager, container, false);
        this.viewPager = root.findViewById(R.id.view_pager);

        // Saved state wins over the intent, so a recreated fragment returns to the entry last
        // shown rather than the one it was opened with.
        if (savedInstanceState != null) {
            this.entryId = savedInstanceState.getInt("entry_id", 0);
            this.position = savedInstanceState.getInt("position", 1);
            this.categoryId = savedInstanceState.getInt("id", 1);
            this.searchQuery = savedInstanceState.getString("search_query", "");
        } else if (getActivity() != null) {
            Intent intent = getActivity().getIntent();

            // Without extras the field defaults stay: entryId 0, position 1, category 1, empty
            // query.
            if (intent != null && intent.getExtras() != null) {
                this.entryId = intent.getIntExtra("entry_id", 0);
                this.position = intent.getIntExtra("position", 1);
                this.categoryId = intent.getIntExtra("id", 1);
                this.searchQuery = intent.getExtras().getString("search_query", "");
            }
        }

        // The adapter starts without ids; LoadEntriesTask fills them and attaches it to the pager.
        this.adapter = new EntryPagerFragment.EntryPagerAdapter(l(), this.categoryId);
        this.viewPager.addOnPageChangeListener(this);
        // Called with the new page index and the id count: it updates the hosting activity, marks
        // the entry at that index read through the view model, and stores the index as the list
        // position for this category.
        this.pageListener = (pos, count) -> {
            if (EntryPagerFragment.this.getActivity() != null) {
                ((EntryDetailsActivity) EntryPagerFragment.this.getActivity()).onEntryPageChanged(pos, count);
            }

            if ((EntryPagerFragment.this.adapter != null) && (EntryPagerFragment.this.viewModel != null)) {
                EntryPagerFragment.this.viewModel.markEntryRead(EntryPagerFragment.this.adapter.entryIds[pos]);
            }

            AppPrefs.saveListPosition(EntryPagerFragment.this.getActivity(), EntryPagerFragment.this.categoryId, pos);
        };
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys onCreateView reads back, including the entryId last set by a swipe
        // or move.
        outState.putInt("position", this.position);
        outState.putInt("entry_id", this.entryId);
        outState.putInt("id", this.categoryId);
        outState.putString("search_query", this.searchQuery);
    }

    // Loads the entry ids for the pager in the background.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is set before the task starts, so the page listener can mark entries read
        // once the ids arrive.
        this.viewModel = a.a.b.b.c_2.a(this).a(FeedViewModel.class);
        // Only the query inputs go to the task; entryId stays on the fragment for onPostExecute to
        // look up.
        Bundle bundle = new Bundle();
        bundle.putInt("position", this.position);
        bundle.putInt("id", this.categoryId);
        bundle.putString("search_query", this.searchQuery);
        (new LoadEntriesTask(this)).execute(bundle);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps entryId in step with the page shown and forwards the change, so moveEntry and
        // saved state start from that entry.
        if (this.adapter != null) {
            int[] entryIds = this.adapter.entryIds;

            if (entryIds != null && entryIds.length > 0) {
                this.entryId = entryIds[position];
                this.pageListener.onPageChanged(position, entryIds.length);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Steps one entry forward or back from the current one; nothing happens if the current id is
     * not in the list or is at that end of it.
     */
    public void moveEntry(boolean next) {
        // Example: ids {42, 17, 9} with entryId 17 give index 1; next moves to index 2 and entryId
        // 9, previous to index 0 and entryId 42.
        int index = this.entryIdIndex(this.entryId);

        if (index != -1) {
            if (next) {
                ++index;
            } else {
                --index;
            }

            if (this.adapter != null) {
                int[] entryIds = this.adapter.entryIds;

                // Past the first or last entry nothing moves.
                if (entryIds != null && index >= 0 && index < entryIds.length) {
                    this.entryId = entryIds[index];
                    // The index is looked up again from the new id; it equals index unless that id
                    // also occurs earlier in the array.
                    int newPosition = this.entryIdIndex(this.entryId);
                    View root = this.getView();

                    if (root != null) {
                        ViewPager viewPager = root.findViewById(R.id.view_pager);
                        // Changing the current item makes the pager report the new page through
                        // onPageSelected, which runs the page listener.
                        viewPager.setCurrentItem(newPosition);
                    }
                }
            }
        }
    }

    /**
     * Linear search returning the first index holding entryId, or -1 when the adapter or its ids
     * are missing or empty or the id is absent.
     */
    public final int entryIdIndex(int entryId) {
        if (this.adapter != null) {
            int[] entryIds = this.adapter.entryIds;

            if (entryIds != null && entryIds.length > 0) {
                for (int i = 0; i < entryIds.length; ++i) {
                    if (entryIds[i] == entryId) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Supplies one page per loaded id, built on demand by getItem, and reports zero pages until
     * ids are set.
     */
    private static class EntryPagerAdapter extends z {
        public int[] entryIds;
        /**
         * Passed to every page so each one knows its category.
         */
        public int categoryId;

        public EntryPagerAdapter(m fm, int categoryId) {
            super(fm);
            this.categoryId = categoryId;
        }

        @Override
        public Fragment getItem(int position) {
            int[] entryIds = this.entryIds;
            if (entryIds != null && entryIds.length > 0) {
                int categoryId = this.categoryId;
                int entryId = entryIds[position];

                // Each page gets the category and its own entry id as arguments under "id" and
                // "entry_id".
                ShareHost fragment = new ShareHost();
                Bundle bundle = new Bundle();
                bundle.putInt("id", categoryId);
                bundle.putInt("entry_id", entryId);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                // Without ids a page with no arguments is returned.
                return new ShareHost();
            }
        }

        @Override
        public int getCount() {
            // Zero until the task assigns ids, so an attached pager shows no pages before then.
            return this.entryIds == null ? 0 : this.entryIds.length;
        }

        // Always recreate pages when the data set changes.
        @Override
        public int getItemPosition(Object object) {
            // notifyDataSetChanged rebuilds every page, which the font size listener relies on.
            return POSITION_NONE;
        }
    }



    /**
     * Receives the selected page index and the total number of ids.
     */
    private interface PageChangeListener {
        void onPageChanged(int position, int count);
    }

    // Refreshes the pages when the entry font size preference changes.
    public final SharedPreferences.OnSharedPreferenceChangeListener fontSizeListener = (sharedPreferences, key) -> {
         // Only this one key is acted on; both the list lookup and the switch below narrow to it.
         String[] prefs = new String[]{"entry_detail_font_size"};
         // Changes arriving while the fragment is not added, is detached or is being removed are
         // ignored.
         boolean isViewReady = EntryPagerFragment.this.isAdded() && !EntryPagerFragment.this.isDetached() && !EntryPagerFragment.this.isRemoving();

                if (isViewReady) {
                    if (Arrays.asList(prefs).indexOf(key) != -1) {
                        switch (key.hashCode()) {
                            case 1814991792:
                                if (!key.equals("entry_detail_font_size")) {
                                    break;
                                }
                                // Both exist only after onCreateView, so a change arriving earlier
                                // is dropped.
                                if (EntryPagerFragment.this.viewPager != null && EntryPagerFragment.this.adapter != null) {
                                    EntryPagerFragment.this.viewPager.invalidate();
                                    EntryPagerFragment.this.adapter.notifyDataSetChanged();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                }
    };
}
