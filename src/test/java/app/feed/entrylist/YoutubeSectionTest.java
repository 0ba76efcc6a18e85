/*
 * Robolectric tests of the YouTube section of MainActivity against a YoutubeApiServer built from a
 * stub catalogue file. setUp starts the server, seeds the app and stores the server's address as
 * youtube_api_url before any activity is built; tearDown stops the server. The tests cover the
 * terms dialog and the tab strip across a section switch, a tab's paging, pull-to-reload, menu
 * actions and video sharing, and the search screen's paging.
 */
package app.feed.entrylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ads.helper.AppPrefs;

import com.google.android.material.tabs.TabLayout;
import com.punchtanzania.android.app.R;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;
import feed.reader.app.ui.activities.MainActivity;
import feed.reader.app.ui.activities.YoutubeSearchActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import youtube.api.YoutubeApiServer;

@RunWith(RobolectricTestRunner.class)
public class YoutubeSectionTest {

    private YoutubeApiServer server;
    private MyApplication app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new YoutubeApiServer(new File("stubs/youtube/api/catalogue.json"), 0);
        app = TestApp.seeded();
        // The address must be stored before openYoutube builds MainActivity, so requests reach the
        // stub server.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("youtube_api_url", server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the YouTube section, the last in the section picker. */
    private void openYoutube() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Waiting for five entries keeps the selection from being made before the section picker
        // is filled.
        TestApp.waitFor(() -> activity.navSpinner.getCount() == 5);
        activity.navSpinner.setSelection(4);
    }

    /**
     * Returns null while the layout has no pager; otherwise it looks up the child fragment of the
     * container's fragment registered under the pager's id.
     */
    private YoutubeVideosFragment tab() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        android.app.Fragment tabs = activity.getFragmentManager().findFragmentById(R.id.container);
        return pager == null ? null : (YoutubeVideosFragment) tabs.getChildFragmentManager().findFragmentById(pager.getId());
    }

    @Test
    public void firstVisitShowsTheTermsAndAcceptingShowsOneTabPerType() {
        openYoutube();
        // This test leaves youtube_terms_and_privacy unset, unlike the others, so the terms dialog
        // is expected on opening.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        TestApp.waitFor(() -> tabs.getTabCount() == 2 && tabs.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) tabs.getChildAt(0)).getText().toString().startsWith("Latest"));
        assertTrue(AppPrefs.isPolicyAccepted(app));

        // back from another section, the tab strip moves the new pager only
        YoutubeTabsFragment left = (YoutubeTabsFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        activity.navSpinner.setSelection(0);
        TestApp.waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.container) instanceof EntryListFragment);
        activity.navSpinner.setSelection(4);
        TestApp.waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.container) != left && tabs.getTabCount() == 2 && tab() != null);
        tabs.getChildAt(1).performClick();
        TestApp.waitFor(() -> ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem() == 1);
        assertEquals(0, left.viewPager.getCurrentItem());
    }

    @Test
    public void aTabListsItsVideosReloadsThemAndPagesFurther() {
        // Storing the accepted flag ahead of opening skips the terms dialog.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("youtube_terms_and_privacy", true).commit();
        openYoutube();
        // The first page is expected to hold 10 videos, the first being plvideo001.
        TestApp.waitFor(() -> tab() != null && tab().adapter.getItemCount() == 10);
        assertEquals("plvideo001", ((app.feed.model.VideoItem) tab().adapter.items.a(0)).videoId);
        // a row shows the thumbnail the server hands out, not a placeholder
        ImageView thumbnail = tab().getView().findViewById(R.id.video_thumbnail);
        TestApp.waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 120);
        // With position 9, the last of the first ten rows, the count is expected to grow from 10
        // to 12.
        tab().adapter.items.a(9);
        TestApp.waitFor(() -> tab().adapter.getItemCount() == 12);

        // A pull of 150 on the tab's view reloads the list, which falls back to the first 10
        // videos.
        TestApp.pull(tab().getView(), 150);
        TestApp.waitFor(() -> tab().adapter.getItemCount() == 10);

        // the menu: open on YouTube, player options, share a video
        shadowOf(activity).clickMenuItem(R.id.menu_open_on_youtube);
        // The link is built from the seeded playlist id.
        assertEquals("https://www.youtube.com/playlist?list=PLnewsplaylist01", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.menu_player_options);
        ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picking row 1 stores the player mode as the string "1".
        modes.performItemClick(null, 1, 1);
        assertEquals("1", AppPrefs.getPlayerMode(app));
        tab().shareVideo((app.feed.model.VideoItem) tab().adapter.items.a(0));
        TestApp.waitFor(() -> tab().getChildFragmentManager().findFragmentByTag("share_dialog") != null);
        // The share body is youtu.be followed by the video id.
        assertEquals("https://youtu.be/plvideo001", ((android.app.Fragment) tab().getChildFragmentManager().findFragmentByTag("share_dialog")).getArguments().getString("shareBody"));
    }

    @Test
    public void searchOpensTheSearchScreenWhichLoadsAndPagesFurther() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("youtube_terms_and_privacy", true).commit();
        openYoutube();
        TestApp.waitFor(() -> tab() != null);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        // Robolectric records the started intent without launching it, so the test builds the
        // search activity from that intent itself.
        Intent open = shadowOf(activity).getNextStartedActivity();
        YoutubeSearchActivity search = Robolectric.buildActivity(YoutubeSearchActivity.class, open).setup().visible().get();
        // Passing true submits the query, which runs onQueryTextSubmit.
        search.searchView.setQuery("News", true);
        TestApp.waitFor(() -> search.adapter.getItemCount() == 10);
        search.adapter.items.a(9);
        // Search results are expected to grow from 10 to 14 once position 9 is passed to items.a.
        TestApp.waitFor(() -> search.adapter.getItemCount() == 14);
    }
}
