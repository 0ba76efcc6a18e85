package feed.reader.app.ui.activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ads.callback.AdResultCallback;
import app.ads.helper.AppPrefs;
import app.core.AppRater;
import app.core.RemoteConfigHelper;
import app.db.setup.AppConfig;
import app.feed.entrylist.EntryListFragment;
import app.feed.entrylist.ShareAppsDialog;
import app.feed.entrylist.YoutubeTabsFragment;
import app.feed.entrylist.YoutubeVideosFragment;
import app.feed.model.Category;
import app.ui.base.MoPubConsentListener;

import c.d.b.b.a.e_2;

import com.mopub.common.privacy.PersonalInfoManager;
import com.punchtanzania.android.app.R;

import feed.reader.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a toolbar with the section picker (all items, bookmarks, each category, YouTube)
 * and the options menu, and the entry list or the YouTube tabs of the chosen section.
 */
public class MainActivity extends BaseActivity implements AdResultCallback {

    public Toolbar toolbar;
    public Spinner navSpinner;
    public final List<Category> categories = new ArrayList<>();
    /**
     * -1, so the first showSection(0) is not dropped by its same-section check.
     */
    public int section = -1;
    /**
     * The entry list's position, index + 1; see showSection.
     */
    public int position = 1;
    /**
     * 1, the home category, for all items and bookmarks.
     */
    public int categoryId = 1;
    /** Shows the ad consent dialog (MoPubConsentListener); set where consent is asked. */
    public PersonalInfoManager personalInfoManager;
    public e_2 bannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // a tap on the toolbar tells the list to scroll to the top
        toolbar.setOnClickListener(v -> PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putLong("toolbar_clicked", System.currentTimeMillis()).apply());

        navSpinner = findViewById(R.id.nav_spinner);
        navSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                showSection(index);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The categories load in the background, so showSection(0) below shows all items before
        // the picker is filled.
        loadSections();
        showSection(0);

        new AppRater(this).checkAndShow(false);

        bannerView = new e_2(this);
        AppConfig.loadBottomBanner(this, bannerView);
        // the ad consent is asked once
        personalInfoManager = new PersonalInfoManager(this);
        if (!PreferenceManager.getDefaultSharedPreferences(this).contains("mopub_consent")) {
            personalInfoManager.loadConsentDialog(new MoPubConsentListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.c();
    }

    @Override
    public void onPause() {
        bannerView.b();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        bannerView.a();
        super.onDestroy();
    }

    /** Fills the section picker once the stored categories are read (after the first seeding). */
    public void loadSections() {
        MyApplication app = (MyApplication) getApplication();
        app.appExecutors.serialExecutor.execute(() -> {
            List<Category> stored = app.getFeedRepository().getCategories();
            runOnUiThread(() -> {
                List<String> names = new ArrayList<>();
                names.add(getString(R.string.nav_drawer_all_items));
                names.add(getString(R.string.nav_drawer_bookmarks));
                // Cleared and refilled on the UI thread, where showSection and isYoutubeSection
                // read it.
                categories.clear();
                for (Category category : stored) {
                    // category 1 is the home category, which "all items" shows
                    if (category.id > 1) {
                        categories.add(category);
                        names.add(category.name);
                    }
                }
                // YouTube is always last, at categories.size() + 2, the index isYoutubeSection
                // checks.
                names.add(getString(R.string.nav_drawer_youtube));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(navSpinner.getContext(), android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                navSpinner.setAdapter(adapter);
                // Keeps the section already shown; a selection event from this comes back with the
                // same index, and showSection ignores it.
                navSpinner.setSelection(section, false);
            });
        });
    }

    /** Shows section index: 0 all items (position 1), 1 bookmarks (position 2), the categories, then YouTube. */
    public void showSection(int index) {
        // Picking the shown section again does nothing.
        if (index == section) return;
        section = index;
        // the entry list's menu items come and go with the list
        invalidateOptionsMenu();
        // YouTube keeps the current position, category and search.
        if (isYoutubeSection()) {
            getFragmentManager().beginTransaction().replace(R.id.container, new YoutubeTabsFragment()).commit();
            return;
        }
        // The tabs row is hidden for entry lists.
        findViewById(R.id.tabs).setVisibility(View.GONE);
        position = index + 1;
        // Indexes 0 and 1 use category 1; index 2 is categories.get(0), the first category with an
        // id above 1.
        categoryId = index < 2 ? 1 : categories.get(index - 2).id;
        // a new section starts without a search
        AppPrefs.setSearchActive(this, false);
        AppPrefs.saveSearchQuery(this, "");
        setToolbarTitles("", "");
        showEntries();
    }

    public void showEntries() {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, EntryListFragment.newInstance(position, categoryId))
                .commit();
    }

    /** The last section is YouTube. */
    public boolean isYoutubeSection() {
        // With 3 categories: 0 all items, 1 bookmarks, 2 to 4 the categories, 5 YouTube.
        return section == categories.size() + 2;
    }

    /** In the YouTube section its own menu takes the place of the entry list's items and the app's share. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        if (isYoutubeSection()) {
            // These ids must stay in menu_main for the YouTube menu to be trimmed.
            menu.removeGroup(R.id.entry_list_items);
            menu.removeItem(R.id.menu_share);
        }
        return true;
    }

    /** Share offers the app's store link; radio and settings open their screens; the shown section handles the other items. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In the YouTube section share is not handled here.
        if (item.getItemId() == R.id.menu_share && !isYoutubeSection()) {
            ShareAppsDialog dialog = new ShareAppsDialog();
            Bundle arguments = new Bundle();
            arguments.putString("shareBody", RemoteConfigHelper.getAppStoreUrlGoogle());
            dialog.setArguments(arguments);
            getFragmentManager().beginTransaction().add(dialog, "share_app").commit();
        } else if (item.getItemId() == R.id.menu_radio) {
            startActivity(new Intent(this, RadioPlayerActivity.class));
        } else if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** Sets the toolbar's subtitle, and its title when one is given. */
    public void setToolbarTitles(String title, String subtitle) {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // The subtitle is always replaced, even with ""; an empty title leaves the current one.
        toolbar.setSubtitle(subtitle);
    }

    /** A YouTube tab was selected again: its list goes back to the top. */
    @Override
    public void onResult(int tabIndex, boolean reselected) {
        ViewPager pager = findViewById(R.id.view_pager);
        // Called while the YouTube tabs are shown; the container fragment and the pager are looked
        // up without null checks.
        Fragment tab = getFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(pager.getId());
        if (tab instanceof YoutubeVideosFragment) {
            ((YoutubeVideosFragment) tab).scrollToPosition(0, true);
        }
    }

    /** Reloads the list of the current section; it reads the stored search. */
    public void refreshSearchResults() {
        // A new list fragment is built, so it reads the stored search again.
        showEntries();
    }
}
