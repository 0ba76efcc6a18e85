/*
 * Shows a tab strip and a pager of YouTube video lists for the host activity, with one page for
 * each stored playlist or channel. onCreateView puts in a single placeholder page and binds the
 * activity's own TabLayout to the pager. onActivityCreated requests a sync of video types when a
 * preference flag is not yet set, then calls showTermsIfNeeded. Once the terms are accepted, that
 * method starts LoadVideoTypesTask, which rebuilds the adapter from the database; until then it
 * shows the legal-docs dialog. A preference listener runs the same check again when the terms key
 * changes. onViewCreated adds a bottom banner chosen by remote flags, and the lifecycle callbacks
 * pause, resume and release it.
 */
package app.feed.entrylist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.c.a.n;
import b.n.a.A;
import b.n.a.c_2;
import b.n.a.m;
import b.n.a.z;

import c.d.b.b.a.e_2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.punchtanzania.android.app.R;

import app.core.RemoteConfigHelper;
import app.db.setup.AppConfig;
import app.db.setup.FeedRepository;
import app.feed.model.VideoType;
import app.ads.callback.AdResultCallback;
import app.ads.helper.AppPrefs;
import app.ads.helper.FeedsAssetLoader;
import feed.reader.app.viewmodel.YoutubeViewModel;

import feed.reader.app.MyApplication;
import feed.reader.app.ui.activities.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class YoutubeTabsFragment extends Fragment
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    public TabLayout tabLayout;
    public TabsPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Page index read back from saved state under "currentItem". It is applied to the pager only
     * when LoadVideoTypesTask installs the loaded tabs.
     */
    public int currentPosition;
    /**
     * Host activity, cast in onAttach. If the cast throws, the exception is caught and this field
     * stays null.
     */
    public AdResultCallback parentListener;
    public AdView adView;
    /**
     * Set only on the branch of onViewCreated where the AdView flag is false. Its a(), b() and c()
     * calls are tied to destroy, pause and resume.
     */
    public e_2 admobBannerView;
    /**
     * Kept so onDestroyView can empty the activity's bottom layout that the AdView banner was
     * added to.
     */
    public RelativeLayout bannerLayout;
    /**
     * Reacts only to the terms key. It refreshes the options menu, whose policy group depends on
     * acceptance, and reruns showTermsIfNeeded so that accepting the terms loads the tabs. It is
     * registered in onAttach and unregistered in onDestroy.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener prefListener = (sharedPreferences, key) -> {
        List<String> watchedKeys = Arrays.asList("youtube_terms_and_privacy");
        // indexOf gives -1 for any key not in the list, so every other preference change is
        // ignored.
        if (watchedKeys.indexOf(key) != -1) {
            switch (key) {
                case "youtube_terms_and_privacy":
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                    showTermsIfNeeded();
                    break;
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the page index is kept; onCreateView reads it back into currentPosition.
        outState.putInt("currentItem", viewPager.getCurrentItem());
    }

    @Override
    public void onDestroy() {
        // Each banner release has its own try block, so a failure in one does not skip the other
        // or the listener removal below.
        try {
            if (admobBannerView != null) {
                admobBannerView.a();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the registration made in onAttach.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(prefListener);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            if (bannerLayout != null) {
                bannerLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Detaches the banner from the activity's shared bottom layout, so it does not linger
        // under other screens; the activity's tab strip stops calling this fragment.
        if (tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        try {
            if (admobBannerView != null) {
                // Pairs with the call in onResume. Both are skipped when the AdView banner was
                // chosen instead.
                admobBannerView.b();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (admobBannerView != null) {
                admobBannerView.c();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showTermsIfNeeded() {
        // Tabs load only after the policy is accepted. Otherwise the terms dialog opens after 1 s,
        // and only if the fragment is still added and not being removed.
        if (AppPrefs.isPolicyAccepted(getActivity())) {
            // The task holds the fragment weakly and checks that it is still added. A load that
            // finishes after the fragment has gone therefore changes nothing.
            new LoadVideoTypesTask(this).execute();
        } else {
            new Handler().postDelayed(() -> {
                try {
                    if (isAdded() && !isRemoving()) {
                        // Shown as a dialog fragment under the tag "legalDocsFragment". The two
                        // flags are set by hand before the add transaction is committed, the same
                        // steps the terms menu entry uses.
                        c_2 termsDialog = LegalDocsFragment.newInstance(false);
                        m fragmentManager = l();
                        termsDialog.mDismissed = false;
                        termsDialog.mShownByMe = true;
                        A transaction = fragmentManager.a();
                        transaction.a(termsDialog, "legalDocsFragment");
                        transaction.a();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, TimeUnit.SECONDS.toMillis(1));
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The policy-dependent group stays hidden until the terms are accepted. The preference
        // listener invalidates the menu so this runs again afterwards.
        menu.setGroupVisible(R.id.onAcceptPolicy, AppPrefs.isPolicyAccepted(getActivity()));
        MenuItem item = menu.findItem(R.id.action_search);
        if (item != null) {
            FeedsAssetLoader.tintMenuIcon(getActivity(), item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast is caught and only printed, so parentListener stays null.
            parentListener = (AdResultCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered here so a change to the terms key reaches prefListener while the fragment is
        // attached.
        AppPrefs.registerPreferenceListener(getActivity(), prefListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.viewpager, container, false);
        if (getActivity() != null) {
            final Resources.Theme theme = getActivity().getTheme();
            final TypedValue typedValue = new TypedValue();
            // Passing true follows theme references, so typedValue.data holds the final colour
            // used for the background.
            theme.resolveAttribute(R.attr.videoListBackground, typedValue, true);
            root.setBackgroundColor(typedValue.data);
        }

        if (savedInstanceState != null) {
            // Only the index comes back here. The pages themselves are rebuilt later by
            // LoadVideoTypesTask.
            currentPosition = savedInstanceState.getInt("currentItem");
        }

        viewPager = root.findViewById(R.id.view_pager);
        pagerAdapter = new TabsPagerAdapter(l());
        // A single placeholder page keeps the pager non-empty until the playlists have loaded.
        pagerAdapter.fragments.add(new PlaceholderFragment());
        pagerAdapter.titles.add("");
        viewPager.setAdapter(pagerAdapter);

        if (getActivity() != null) {
            MainActivity activity = (MainActivity) getActivity();
            activity.setToolbarTitles(getString(R.string.nav_drawer_youtube),
                    getString(R.string.youtube_api_service));

            // The tab strip is part of the activity layout, not this fragment's view. For that
            // reason the selection listener is removed again in onDestroyView.
            tabLayout = activity.findViewById(R.id.tabs);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager, true);
                tabLayout.addOnTabSelectedListener(this);
                // With only the placeholder there is one tab. A count of 1 therefore hides the
                // strip.
                if (tabLayout.getTabCount() > 1) {
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                }
            }
        }

        return root;
    }

    /**
     * Backed by two parallel lists. fragments and titles must be appended in pairs, so that index
     * i in each describes the same page.
     */
    private static class TabsPagerAdapter extends z {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(m fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The tab position is passed to the host as the tab index on reselect.
        parentListener.onResult(tab.getPosition(), true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step when the user taps a tab.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reads the playlist rows off the main thread, then rebuilds the pager on the main thread in
     * onPostExecute.
     */
    private static class LoadVideoTypesTask extends AsyncTask<Void, Void, List<VideoType>> {
        public WeakReference<YoutubeTabsFragment> fragmentRef;

        public LoadVideoTypesTask(YoutubeTabsFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public List<VideoType> doInBackground(Void... voids) {
            try {
                YoutubeTabsFragment fragment = fragmentRef.get();
                // Returns null when the fragment is gone, detached, being removed or has no
                // activity. onPostExecute then skips all work.
                if (fragment != null && fragment.isAdded() && !fragment.isRemoving() && fragment.getActivity() != null) {
                    FeedRepository repository = ((MyApplication) fragment.getActivity().getApplicationContext()).getFeedRepository();
                    return repository.getYoutubePlaylists();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(List<VideoType> videoTypes) {
            try {
                YoutubeTabsFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.isAdded() && !fragment.isRemoving() && videoTypes != null) {
                    // A fresh adapter replaces the old one, so the placeholder page is dropped. An
                    // empty result falls back to a single placeholder page again.
                    fragment.pagerAdapter = new TabsPagerAdapter(fragment.l());
                    if (videoTypes.isEmpty()) {
                        fragment.pagerAdapter.fragments.add(new PlaceholderFragment());
                        fragment.pagerAdapter.titles.add("");
                    } else {
                        for (VideoType videoType : videoTypes) {
                            // Each type becomes one YoutubeVideosFragment page. The argument keys
                            // match the ones that fragment reads in onCreateView.
                            int typeId = videoType.typeId;
                            String uniqueId = videoType.uniqueId;
                            int isChannel = videoType.isChannel;
                            Fragment videosList = new YoutubeVideosFragment();
                            Bundle args = new Bundle();
                            args.putInt("type_id", typeId);
                            args.putString("unique_id", uniqueId);
                            args.putInt("is_channel", isChannel);
                            videosList.setArguments(args);

                            fragment.pagerAdapter.fragments.add(videosList);
                            fragment.pagerAdapter.titles.add(videoType.title);
                        }
                    }

                    if (fragment.viewPager != null) {
                        fragment.viewPager.setAdapter(fragment.pagerAdapter);
                        // Restores the saved page. For example, currentPosition 2 with three
                        // loaded types opens the third tab.
                        fragment.viewPager.setCurrentItem(fragment.currentPosition);
                    }

                    if (fragment.tabLayout != null) {
                        // setupWithViewPager keeps the tabs in step with the new adapter, so any
                        // page count above zero shows the strip.
                        if (fragment.tabLayout.getTabCount() > 0) {
                            fragment.tabLayout.setVisibility(View.VISIBLE);
                        } else {
                            fragment.tabLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true);

        if (getActivity() != null) {
            // Empties the activity's shared bottom banner area, dropping any ad left by a previous
            // screen before onViewCreated adds this one's.
            RelativeLayout bannerLayout = getActivity().findViewById(R.id.bannerLayoutBottom);
            if (bannerLayout != null) {
                bannerLayout.removeAllViews();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //nothing
    }

    @Override
    public void onPageSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //nothing
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        YoutubeViewModel videoViewModel = a.a.b.b.c_2.a(this).a(YoutubeViewModel.class);

        boolean updated = false;
        try {
            // A failed read leaves updated false, so an error also leads to a sync.
            updated = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getBoolean("is_youtube_types_updated", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!updated) {
            // The flag is set before the sync is requested. The request is therefore made only
            // when the flag was unset or false.
            AppPrefs.setYoutubeTypesUpdated(getActivity(), true);
            videoViewModel.syncVideoTypes();
        }

        // Either loads the tabs or schedules the terms dialog.
        showTermsIfNeeded();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                boolean isBannerEnabled;
                try {
                    // Remote flag for this list's banner. If the read fails, it falls back to
                    // true, so the banner is shown.
                    isBannerEnabled = c.d.d.h.a_2.a().a("show_banner_ads_youtube_list");
                } catch (Exception e) {
                    isBannerEnabled = true;
                    e.printStackTrace();
                }
                if (isBannerEnabled) {
                    boolean useFacebook;
                    try {
                        // The same fallback picks the AdView banner when this flag cannot be read.
                        useFacebook = c.d.d.h.a_2.a().a("show_facebook_banner_ad_youtube_list");
                    } catch (Exception e) {
                        useFacebook = true;
                        e.printStackTrace();
                    }

                    if (useFacebook) {
                        adView = new AdView(getActivity(), RemoteConfigHelper.getFacebookBannerYoutube(),
                                FeedsAssetLoader.isTablet(getActivity()) ? AdSize.c : AdSize.b);
                        adView.loadAd();

                        bannerLayout = getActivity().findViewById(R.id.bannerLayoutBottom);
                        if (bannerLayout != null) {
                            bannerLayout.addView(adView);
                        }
                    } else {
                        admobBannerView = new e_2(getActivity());
                        AppConfig.loadBottomBanner(getActivity(), admobBannerView);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            inflater.inflate(R.menu.menu_youtube_list, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                FeedsAssetLoader.openSearch(getActivity());
                return true;
            case R.id.menu_player_options:
                if (getActivity() != null) {
                    // The player mode preference is stored as a numeric string and parsed here
                    // into the checked index of the single-choice list.
                    int currentMode = Integer.parseInt(AppPrefs.getPlayerMode(getActivity()));
                    n.a_2 alertDialogBuilder = new n.a_2(getActivity());
                    alertDialogBuilder.a(R.string.youtube_player_options);
                    alertDialogBuilder.a(getResources().getStringArray(R.array.pref_youtube_player_modes_entries),
                            currentMode, (dialog, which) -> {
                                // Picking the entry that is already checked only closes the
                                // dialog. Any other index is saved in string form, so which 1
                                // saves "1".
                                if (currentMode == which) {
                                    dialog.cancel();
                                } else {
                                    AppPrefs.setPlayerMode(getActivity(), String.valueOf(which));
                                    dialog.cancel();
                                }
                            });
                    alertDialogBuilder.b();
                }
                return true;
            case R.id.menu_youtube_terms:
                // Same dialog steps as showTermsIfNeeded, but shown at once and whether or not the
                // terms were already accepted.
                c_2 tncFragment = LegalDocsFragment.newInstance(false);
                m fragmentManager = l();
                tncFragment.mDismissed = false;
                tncFragment.mShownByMe = true;
                A transaction = fragmentManager.a();
                transaction.a(tncFragment, "legalDocsFragment");
                transaction.a();
                return true;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3000 reruns the terms check; other results are ignored.
        if (requestCode == 3000) {
            showTermsIfNeeded();
        }
    }
}
