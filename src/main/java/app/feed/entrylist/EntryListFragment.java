/*
 * Shows one category's feed entries in a grid list, optionally wrapped by a MoPub recycler adapter
 * that places native ads between the rows. onCreateView takes position and id from saved state or
 * arguments and builds the adapters. onActivityCreated then gets the FeedViewModel, loads entries
 * with the search state stored in default shared preferences, and starts observing entries and
 * refresh work 150 ms later. Swipe, the refresh menu item and the startup sync all go through
 * refreshEntries. Search, mark-all-as-read, the entry popup menu and the return from the detail
 * screen all act on the same position and categoryId fields.
 */
package app.feed.entrylist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.F.p;
import b.c.a.n;
import b.c.e.Z;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import com.punchtanzania.android.app.R;

import app.core.RemoteConfigHelper;
import app.db.setup.FeedRepository;
import app.entry.dao.CategoryDao;
import app.entry.dao.EntryDaoImpl;
import app.feed.model.Entry;
import app.feed.reader.decoration.GridSpacingDecoration;
import app.ui.adapters.EntryListAdapter;
import app.ads.helper.AppPrefs;
import app.ads.helper.FeedsAssetLoader;
import feed.reader.app.viewmodel.FeedViewModel;

import feed.reader.app.MyApplication;
import feed.reader.app.ui.activities.MainActivity;
import feed.reader.app.views.RecyclerEmptyErrorView;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the swipe-refresh listener, the adapter's entry action listener and a Z.b_2 callback, so
 * the views and the adapter call back into this fragment.
 */
public class EntryListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        EntryListAdapter.EntryActionListener, Z.b_2 {

    /**
     * The same key is used in the instance-state bundle and in the default shared preferences read
     * in onActivityCreated.
     */
    private static final String KEY_SEARCH_QUERY = "search_query";

    /**
     * Assigned only in onActivityCreated, so refreshEntries and setSearchQuery return early while
     * it is still null.
     */
    public FeedViewModel viewModel;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerEmptyErrorView entryList;

    public EntryListAdapter adapter;
    /**
     * Stays null when native ads are off or their setup threw, and getEntry and onActivityResult
     * then use raw adapter positions.
     */
    public MoPubRecyclerAdapter adRecyclerAdapter;
    public RequestParameters adRequestParameters;
    public View emptyView;

    /**
     * The values 1 and 2 are matched to the all-items and bookmarks titles in mark-all-as-read;
     * categoryId above 1 counts as a single category there.
     */
    public int position;
    public int categoryId;
    /**
     * Starts as an empty string so the equals check in setSearchQuery has something to compare
     * against; onActivityCreated replaces it with the stored query.
     */
    public String searchQuery = "";

    /**
     * Read by onMenuItemClick, which returns false while it is null.
     */
    public Entry selectedEntry = null;


    public EntryListFragment() {
    }

    /**
     * onCreateView reads these arguments only when there is no saved instance state, which takes
     * priority.
     */
    public static EntryListFragment newInstance(int position, int id) {
        EntryListFragment listFragment = new EntryListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("id", id);
        listFragment.setArguments(bundle);

        return listFragment;
    }

    @Override
    public void onDestroyView() {

        // Errors from destroying the ad adapter are printed and ignored, so super.onDestroyView
        // still runs.
        if(RemoteConfigHelper.isShowNativeAdsEntryList()){
            try {
                if(adRecyclerAdapter != null) {
                    adRecyclerAdapter.destroy();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears any spinner that the refresh-work observers left showing; the hide takes effect
        // 250 ms later.
        hideRefreshIndicator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the keys that newInstance uses plus the query, and onCreateView reads them back
        // before it looks at the arguments.
        outState.putInt("position", position);
        outState.putInt("id", categoryId);
        outState.putString(KEY_SEARCH_QUERY, searchQuery);
    }

    /**
     * With isOnCreate true, it refreshes only when position and categoryId are both 1,
     * sync_on_startup is on (default true) and that category is not yet flagged as refreshed; for
     * example, creating the tab at position 2 triggers nothing. With false, it refreshes the ads
     * and then always requests a feed refresh.
     */
    public final void refreshEntries(boolean isOnCreate) {
        // Ads are refreshed before the viewModel check, so a swipe refreshes them even before the
        // view model exists.
        if(!isOnCreate)
            updateAds(false);
            
        if (viewModel == null)
            return;

        if (isOnCreate) {
            if (1 == position && categoryId == 1) {
                boolean isSyncOnStartup;
                try {
                    isSyncOnStartup = PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .getBoolean("sync_on_startup", true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed preference read counts as sync enabled.
                    isSyncOnStartup = true;
                }

                if (isSyncOnStartup) {
                    // Starts as true, so if the read fails the startup refresh is skipped.
                    // observeViewModel sets this flag once refresh work finishes, and later
                    // creations then skip the startup refresh.
                    boolean isCategoryRefreshed = true;
                    try {
                        isCategoryRefreshed = PreferenceManager.getDefaultSharedPreferences(getActivity())
                                .getBoolean("is_category_refreshed_" + categoryId, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isCategoryRefreshed) {
                        viewModel.refreshFeed(categoryId);
                    }
                }
            }
        } else {
            viewModel.refreshFeed(categoryId);
        }
    }

    /**
     * initialLoad chooses loadAds over refreshAds. Both use the remote-config ad unit and pass the
     * request parameters when they were built; any failure is printed and ignored.
     */
    public final void updateAds(boolean initialLoad){
        try{
            if (RemoteConfigHelper.isShowNativeAdsEntryList() && adRecyclerAdapter != null) {

                if (initialLoad) {
                    if (adRequestParameters != null)
                        adRecyclerAdapter.loadAds(RemoteConfigHelper.getMopubNativeEntryList(), adRequestParameters);
                    else
                        adRecyclerAdapter.loadAds(RemoteConfigHelper.getMopubNativeEntryList());
                }else {
                    if (adRequestParameters != null)
                        adRecyclerAdapter.refreshAds(RemoteConfigHelper.getMopubNativeEntryList(), adRequestParameters);
                    else
                        adRecyclerAdapter.refreshAds(RemoteConfigHelper.getMopubNativeEntryList());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The field is checked again when the posted callback runs 250 ms later.
     */
    public final void hideRefreshIndicator() {
        if (refreshLayout != null)
            refreshLayout.postOnAnimationDelayed(() -> {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
            }, 250);
    }

    /**
     * Posts only when not already refreshing. The show delay of 150 ms is shorter than the hide
     * delay of 250 ms, so a show followed at once by a hide fires at 150 and then 250 and ends
     * hidden.
     */
    public final void showRefreshIndicator() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.postOnAnimationDelayed(() -> {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(true);
            }, 150);
        }
    }

    @Override
    public void onRefresh() {
        refreshEntries(false);
    }

    /**
     * Turns a list position, which counts ad slots, into an entry index through
     * getOriginalPosition; for example, with one ad before it, adapter position 3 becomes 2. The
     * entry is then read through adapter.entries.a, and any failure returns null.
     */
    public final Entry getEntry(int adapterPosition) {
        Entry entry = null;

        try {
            int position = adapterPosition;

            try{
                if (adRecyclerAdapter != null) {
                    position = adRecyclerAdapter.getOriginalPosition(adapterPosition);
                }
            }catch (Exception e){e.printStackTrace();}

            entry = adapter.entries.a(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entry;
    }

    /**
     * The first title argument is passed empty, and the cast requires the host activity to be a
     * MainActivity.
     */
    public final void updateToolbarTitle(String title) {
        if (getActivity() == null)
            return;

        ((MainActivity) getActivity()).setToolbarTitles("", title);
    }

    /**
     * Reacts only to the toolbar_clicked key, and only while the fragment is added and neither
     * detached nor removing; it then jumps to the top without animation.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            (sharedPreferences, key) -> {

                String[] keys = {
                        "toolbar_clicked"
                };

                boolean valid = isAdded() && !isDetached() && !isRemoving();
                boolean isValidKey = Arrays.asList(keys).indexOf(key) != -1;

                if (valid && isValidKey) {
                    if ("toolbar_clicked".equals(key)) {
                        scrollToPosition(0, false);
                    }
                }
            };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registered through AppPrefs with the host activity as soon as the fragment attaches.
        AppPrefs.registerPreferenceListener(getActivity(), preferenceListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Saved state takes priority over arguments, and only saved state restores the search
        // query.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            categoryId = savedInstanceState.getInt("id");
            searchQuery = savedInstanceState.getString(KEY_SEARCH_QUERY);
        } else if ( this.getArguments() != null) {
            position =  this.getArguments().getInt("position");
            categoryId =  this.getArguments().getInt("id");
        }

        View rootView = inflater.inflate(R.layout.fragment_entry_list, container, false);

        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        entryList = rootView.findViewById(R.id.entry_list);
        emptyView = rootView.findViewById(R.id.empty_view);

        // getRefreshColorRes with true gives the spinner colors and with false gives its
        // background.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(
                    FeedsAssetLoader.getRefreshColorRes(getActivity(), true));
            refreshLayout.setProgressBackgroundColorSchemeResource(
                    FeedsAssetLoader.getRefreshColorRes(getActivity(), false));
            refreshLayout.setOnRefreshListener(this);
        }

        // The same compact-media preference also selects the column count in setupRecyclerView.
        int entryViewId = AppPrefs.isCompactMedia(getActivity()) ?
                R.layout.list_item_entry_compact_media :
                R.layout.list_item_entry_large;

        adapter = new EntryListAdapter(getActivity(), entryViewId, this);

        // Builds the ad request, wraps the entry adapter with server-side positioning and always
        // registers the Facebook renderer; the MoPub video and static renderers are added only
        // under a config flag. Any exception falls back to the plain adapter.
        if(RemoteConfigHelper.isShowNativeAdsEntryList()) {
            try {
                EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                        RequestParameters.NativeAdAsset.TITLE,
                        RequestParameters.NativeAdAsset.TEXT,
                        RequestParameters.NativeAdAsset.ICON_IMAGE,
                        RequestParameters.NativeAdAsset.MAIN_IMAGE,
                        RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);

                // Asks for no location, empty keywords and only the five listed assets.
                adRequestParameters = (new RequestParameters.Builder()).location(null).keywords(
                        "").desiredAssets(desiredAssets).build();

                adRecyclerAdapter = new MoPubRecyclerAdapter(getActivity(), adapter, new MoPubNativeAdPositioning.MoPubServerPositioning());

                FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                        new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_list_item_facebook_media)
                                .textId(R.id.native_ad_body)
                                .mediaViewId(R.id.native_ad_media)
                                .adIconViewId(R.id.native_ad_icon)
                                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                                .advertiserNameId(R.id.native_ad_title)
                                .callToActionId(R.id.native_ad_call_to_action)
                                .build()
                );

                adRecyclerAdapter.registerAdRenderer(facebookAdRenderer);

                boolean isConfigMopubNative;
                try {
                    // If reading the flag fails, it counts as true, so the MoPub renderers are
                    // still registered.
                    isConfigMopubNative = c.d.d.h.a_2.a().a("show_mopub_native_ads_entry_list");
                }catch (Exception e){
                    e.printStackTrace();
                    isConfigMopubNative = true;
                }

                if (isConfigMopubNative) {

                    MoPubVideoNativeAdRenderer videoNativeAdRenderer
                            = new MoPubVideoNativeAdRenderer(
                            new MediaViewBinder.Builder(R.layout.native_ad_video_list_mopub_media)
                                    .titleId(R.id.native_title)
                                    .textId(R.id.native_text)
                                    .mediaLayoutId(R.id.native_media_layout)
                                    .iconImageId(R.id.native_icon_image)
                                    .callToActionId(R.id.native_cta)
                                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                    .build());

                    MoPubStaticNativeAdRenderer staticNativeAdRenderer
                            = new MoPubStaticNativeAdRenderer(
                            new ViewBinder.Builder(R.layout.native_ad_static_list_mopub_media)
                                    .titleId(R.id.native_title)
                                    .textId(R.id.native_text)
                                    .mainImageId(R.id.native_main_image)
                                    .iconImageId(R.id.native_icon_image)
                                    .callToActionId(R.id.native_cta)
                                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                    .build());

                    adRecyclerAdapter.registerAdRenderer(videoNativeAdRenderer);
                    adRecyclerAdapter.registerAdRenderer(staticNativeAdRenderer);
                }

                setupRecyclerView(adRecyclerAdapter);

                // Passing true makes updateAds call loadAds rather than refreshAds.
                updateAds(true);

            }catch (Exception e){
                setupRecyclerView(adapter);
            }
        } else {
            setupRecyclerView(adapter);
        }

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuItem searchItem = menu.findItem(R.id.action_search);

        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();

            if (searchView != null) {
                // A new SearchQueryListener holding this fragment is set each time the menu is
                // prepared.
                searchView.setOnQueryTextListener(new SearchQueryListener(this));
            }
        }
    }

    /**
     * A static entry point that forwards to setSearchQuery.
     */
    public static void applySearchQuery(EntryListFragment fragment, String query) {
        fragment.setSearchQuery(query);
    }

    /**
     * Does nothing when the query is unchanged. Otherwise it stores the query, marks search
     * active, saves the query through AppPrefs and shows it as the toolbar title. Under either
     * JSON flag it starts a search work run for this category and watches it; otherwise it asks
     * MainActivity to refresh its search results directly.
     */
    public final void setSearchQuery(String query) {
        if (!this.searchQuery.equals(query)) {
            this.searchQuery = query;
            AppPrefs.setSearchActive(getActivity(), true);
            AppPrefs.saveSearchQuery(getActivity(), this.searchQuery);
            updateToolbarTitle(searchQuery);

            if (viewModel == null)
                return;

            boolean isWordPressJson;
            try {
                isWordPressJson = c.d.d.h.a_2.a().a("is_wordpress_json");
            }catch (Exception e){
                e.printStackTrace();
                isWordPressJson = false;
            }

            if (isWordPressJson || RemoteConfigHelper.isGoogleJson()) {
                // Each changed query adds another observer tied to this fragment's lifecycle. The
                // work tag carries categoryId; while the first item's b.k() is false the spinner
                // shows, and otherwise it hides and the search results are refreshed.
                viewModel.getRefreshWorkInfo("tag_feed_search_work" + categoryId).observe(EntryListFragment.this, list -> {

                            if (list == null || list.isEmpty())
                                return;

                            p workInfo = list.get(0);
                            if (!workInfo.b.k()) {
                                showRefreshIndicator();
                            } else {
                                hideRefreshIndicator();
                                MainActivity mainActivity = (MainActivity) getActivity();
                                if (mainActivity == null)
                                    return;
                                mainActivity.refreshSearchResults();
                            }
                        });

                viewModel.searchFeed(categoryId, searchQuery);
            }else{
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity == null)
                    return;

                mainActivity.refreshSearchResults();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two handled items and false otherwise, so other handlers can take
        // the rest.
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_refresh: {
                refreshEntries(false);

                return true;
            }

            case R.id.action_mark_all_as_read: {

                // Counts and titles are read on a new thread, and the dialog is posted back with
                // runOnUiThread.
                new Thread(() -> {
                    try {

                        if(getActivity() == null){
                            return;
                        }

                        FeedRepository feedRepository = ((MyApplication) getActivity().getApplicationContext())
                                .getFeedRepository();

                        b.z.a.a_2 query;
                        String title = RemoteConfigHelper.getAppName();

                        int count = 0;

                        // When categoryId is above 1, the title, the unread count and the update
                        // are all limited to that category through the subquery on feed. Otherwise
                        // every entry is updated and the title comes from the position, falling
                        // back to the app name.
                        boolean isSingleCategory = categoryId > 1;
                        if (isSingleCategory) {
                            title = feedRepository.database.categoryDao().getById(categoryId).name;
                            count = ((EntryDaoImpl) feedRepository.database.entryDao()).getUnreadCountByCategory(categoryId);

                            String sql = "UPDATE entries SET is_unread = 0" +
                                    " WHERE feed_id IN (SELECT id FROM feed WHERE category_id = ?)";
                            query = new b.z.a.a_2(sql, new Object[]{categoryId});
                        } else {
                            if (1 == position) {
                                title = getString(R.string.nav_drawer_all_items);
                            } else if (2 == position) {
                                title = getString(R.string.nav_drawer_bookmarks);
                            }

                            count = ((EntryDaoImpl) feedRepository.database.entryDao()).getUnreadCount();
                            query = new b.z.a.a_2("UPDATE entries SET is_unread = 0");
                        }

                        // No dialog appears when the count is 0.
                        if (count > 0) {

                            if(getActivity() == null){
                                return;
                            }

                            final String dialogTitle = title;
                            final b.z.a.a_2 markReadQuery = query;
                            getActivity().runOnUiThread(() -> {
                                n.a_2 builder = new n.a_2(getActivity());
                                builder.a.mTitle = dialogTitle;
                                builder.a.mMessage = getString(R.string.message_mark_all_as_read_question,
                                        getString(R.string.action_mark_all_as_read));
                                // The OK handler runs the update on another thread, then sets the
                                // entries for the URLs returned by getReadUrls to unread 0 when
                                // that list is not empty.
                                builder.b(R.string.ok, (dialogInterface, i) -> new Thread(() -> {
                                    try {
                                        feedRepository.queryInt(markReadQuery);
                                        List<String> feedUrls = feedRepository.getReadUrls();
                                        if (!feedUrls.isEmpty())
                                            feedRepository.setEntriesUnread(0, feedUrls);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }).start());
                                builder.a(R.string.cancel, null);
                                builder.b();
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();

                return true;
            }

            default: {
                break;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = a.a.b.b.c_2.a(this).a(FeedViewModel.class);

        boolean isSearch = false;
        try {
            isSearch = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("is_search", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String query;
        try {
            query = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(KEY_SEARCH_QUERY, "");
        } catch (Exception e) {
            e.printStackTrace();
            query = "";
        }

        // Loads entries using the is_search flag and the query stored in default shared
        // preferences, both defaulting when the read fails.
        viewModel.loadEntries(
                getActivity(),
                position,
                categoryId,
                isSearch,
                query);

        // Reads the same key again to set searchQuery, so setSearchQuery ignores a repeat of the
        // stored query.
        String savedQuery = "";
        try {
            savedQuery = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(KEY_SEARCH_QUERY, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchQuery = savedQuery;

        // Observers attach 150 ms later on this thread's looper, after refreshEntries(true) below
        // has already run.
        new Handler().postDelayed(() -> observeViewModel(viewModel),
                TimeUnit.MILLISECONDS.toMillis(150));

        refreshEntries(true);
    }

    /**
     * Pushes each non-null entry list into adapter.entries.a. For the category's refresh work, the
     * spinner shows while b.k() is false. Otherwise it calls refreshAllFeeds, marks the category
     * as refreshed, and one second later scrolls smoothly to the top and hides the spinner.
     */
    public final void observeViewModel(final FeedViewModel viewModel) {

        //entries
        viewModel.getFeeds().observe(this, entries -> {

            if (entries == null) {
                return;
            }

            if (adapter != null)
                adapter.entries.a(entries);
        });

        viewModel.getRefreshWorkInfo("tag_feed_refresh_work" + categoryId)
                .observe(EntryListFragment.this, list -> {

                    if (list == null || list.isEmpty())
                        return;

                    p workInfo = list.get(0);
                    if (!workInfo.b.k()) {
                        showRefreshIndicator();
                    } else {
                        //refresh list
                        this.viewModel.refreshAllFeeds(categoryId);
                        // This is the flag that refreshEntries(true) checks, so later startups
                        // skip the sync for this category.
                        AppPrefs.setCategoryRefreshed(getActivity(), categoryId, true);

                        new Handler().postDelayed(() -> {
                            scrollToPosition(0, true);
                            hideRefreshIndicator();
                        }, TimeUnit.SECONDS.toMillis(1));
                    }
                });
    }

    /**
     * The column count comes from an integer resource picked by the compact-media setting, and the
     * same count goes to the spacing decoration along with the side and top-bottom padding.
     */
    public final void setupRecyclerView(RecyclerView.Adapter adapter) {

        Resources res = getResources();
        boolean isCompactMedia = AppPrefs.isCompactMedia(getActivity());

        int columns = res.getInteger(isCompactMedia ? R.integer.num_entry_columns_compact_media :
                R.integer.num_entry_columns_large);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columns);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.entry_card_side_padding);

        GridSpacingDecoration decoration = new GridSpacingDecoration(
                getResources().getInteger(
                        isCompactMedia ? R.integer.num_entry_columns_compact_media :
                                R.integer.num_entry_columns_large),
                spacingInPixels,
                getResources().getDimensionPixelSize(R.dimen.entry_card_top_bottom_padding),
                true);

        entryList.setLayoutManager(layoutManager);

        entryList.addItemDecoration(decoration);

        entryList.setItemAnimator(new b.w.a.n());

        entryList.setAdapter(adapter);

        // The list is given the empty view from the inflated layout.
        entryList.setEmptyView(emptyView);
    }


    /**
     * Handles only request code 101 and ignores resultCode and data. When the single-entry-layout
     * flag is off, it waits one second; then, if restore is enabled, it maps the saved entry index
     * through the ad adapter (saved 5 with one ad before it becomes 6), scrolls there, and resets
     * the saved index to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 101: returning from the entry detail screen
        if (requestCode == 101) {

            boolean isSingleEntryLayout;
            try {
                isSingleEntryLayout = c.d.d.h.a_2.a().a("show_single_entry_detail_layout");
            }catch (Exception e){
                e.printStackTrace();
                isSingleEntryLayout = false;
            }

            // A failed flag read counts as false, so the restore path still runs.
            if(isSingleEntryLayout)
                return;

            new Handler().postDelayed(() -> {

                boolean isRestoreList;
                try {
                    isRestoreList = c.d.d.h.a_2.a().a("is_restore_list_state");
                }catch (Exception e){
                    e.printStackTrace();
                    isRestoreList = false;
                }

                if (isRestoreList) {
                    int adjustedPosition;
                    try {
                        adjustedPosition = PreferenceManager.getDefaultSharedPreferences(getActivity())
                                .getInt("current_list_position" + categoryId, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        adjustedPosition = 0;
                    }

                    try{
                        if (adRecyclerAdapter != null) {
                            adjustedPosition = adRecyclerAdapter.getAdjustedPosition(adjustedPosition);
                        }
                    }catch (Exception e){e.printStackTrace();}

                    if (EntryListFragment.this.entryList != null) {
                        entryList.scrollToPosition(adjustedPosition);
                    }
                    AppPrefs.saveListPosition(
                            getActivity(),
                            categoryId, 0);
                }
            }, TimeUnit.SECONDS.toMillis(1));

        }
    }

    /**
     * The entry popup menu: toggles the selected entry's bookmark or read state (for every entry
     * with its url), or opens it in the browser.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (selectedEntry == null || viewModel == null) {
            return false;
        }
        // The view model methods take a list of URLs, so a single-item list wraps the selected
        // entry's URL.
        List<String> urls = Collections.singletonList(selectedEntry.url);
        switch (item.getItemId()) {
            case R.id.context_selection_toggle_favorite:
                // A value of 1 becomes 0 and any other value becomes 1; for example, an entry with
                // isBookmarked 0 is bookmarked.
                viewModel.setEntriesBookmarked(selectedEntry.isBookmarked == 1 ? 0 : 1, urls);
                return true;
            case R.id.context_selection_toggle_unread:
                viewModel.setEntriesUnread(selectedEntry.isUnread == 1 ? 0 : 1, urls);
                return true;
            case R.id.context_selection_open_in_browser:
                FeedsAssetLoader.openUrl(getActivity(), selectedEntry.url);
                return true;
            default:
                return false;
        }
    }

    /**
     * Positions are list positions, which count ad slots, but 0 is always the top; the call does
     * nothing before the view is created.
     */
    public final void scrollToPosition(int position, boolean smooth) {
        if (entryList != null) {
            if (smooth)
                entryList.smoothScrollToPosition(position);
            else
                entryList.scrollToPosition(position);
        }
    }
}
