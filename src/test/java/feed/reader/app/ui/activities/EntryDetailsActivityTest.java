/*
 * Checks the entry detail screen as reached from the main list. setUp serves three items for feed
 * 1, opens MainActivity, taps the second row and builds EntryDetailsActivity from the intent that
 * tap started. The tests then page through the entries, checking read flags in the repository and
 * the list position kept in shared preferences. They also change the font size from the menu and
 * follow the browser and social links. Every asynchronous change is awaited with TestApp.waitFor.
 */
package feed.reader.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.feed.entrylist.EntryPagerFragment;
import app.feed.entrylist.ShareHost;
import app.feed.model.Entry;

import com.punchtanzania.android.app.R;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;
import feed.reader.app.views.RecyclerEmptyErrorView;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EntryDetailsActivityTest {

    private final MockWebServer server = new MockWebServer();
    private MyApplication app;
    private MainActivity main;
    private EntryDetailsActivity detail;
    private Intent open;

    /** Taps the second entry of the list and opens the detail screen with the intent the list sent. */
    @Before
    public void setUp() throws Exception {
        // Only feed 1 has items, since TestApp.feeds answers 404 for feeds 2 to 4; the items get
        // pubDates of 10, 9 and 8 December in listed order.
        server.setDispatcher(TestApp.feeds(new String[]{"Park opens", "Rain eases", "Cup final"}));
        server.start();
        app = TestApp.seeded();
        TestApp.serveFeeds(app.getFeedRepository(), server);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("compact_media", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerEmptyErrorView list = main.findViewById(R.id.entry_list);
        // Three rows means the three items of feed 1 have been fetched and shown.
        TestApp.waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        // The list starts the detail screen for a result, which the first test later hands back by
        // hand.
        open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EntryDetailsActivity.class.getName(), open.getComponent().getClassName());
        detail = Robolectric.buildActivity(EntryDetailsActivity.class, open).setup().visible().get();
        TestApp.waitFor(() -> page() != null && page().entry != null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ShareHost page() {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        android.app.Fragment entryPager = detail.getFragmentManager().findFragmentById(R.id.container);
        // Returns null until both the pager and the entry pager fragment exist; the page is the
        // child fragment found under the pager's id.
        return pager == null || entryPager == null ? null : (ShareHost) entryPager.getChildFragmentManager().findFragmentById(pager.getId());
    }

    private Entry stored(String title) {
        // Looks an entry up by the link TestApp.feeds built for it, so "Rain eases" is stored
        // under the server's /Rain-eases.
        return app.getFeedRepository().getEntryByFeedAndUrl(1, server.url("/" + title.replace(' ', '-')).toString());
    }

    @Test
    public void pagerOpensOnTheEntryAndSwipingMarksEachRead() {
        assertEquals("Rain eases", page().entry.title);
        // The title shows the one-based position over the count: index 1 of 3 gives "2 / 3".
        assertEquals("2 / 3", detail.getTitle().toString());
        TestApp.waitFor(() -> stored("Rain eases").isUnread == 0);
        assertEquals(1, stored("Rain eases").isRecentRead);

        ViewPager pager = detail.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        TestApp.waitFor(() -> page().entry != null && "Cup final".equals(page().entry.title));
        TestApp.waitFor(() -> stored("Cup final").isUnread == 0);
        pager.setCurrentItem(0);
        TestApp.waitFor(() -> page().entry != null && "Park opens".equals(page().entry.title));
        TestApp.waitFor(() -> stored("Park opens").isUnread == 0);
        // no entry before the first
        ((EntryPagerFragment) detail.getFragmentManager().findFragmentById(R.id.container)).moveEntry(false);
        // moveEntry(false) at index 0 leaves the pager where it is.
        assertEquals(0, pager.getCurrentItem());

        // back: the list restores the stored position and then clears it
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("current_list_position1", -1));
        pager.setCurrentItem(1);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("current_list_position1", -1));
        detail.onBackPressed();
        // Robolectric does not route the detail's result back on its own, so the canceled result
        // is handed to main directly.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        TestApp.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getInt("current_list_position1", -1) == 0);
    }

    @Test
    public void fontSizeRebuildsThePagesAndLinksOpenTheBrowser() {
        ShareHost before = page();
        assertEquals(100, before.webView.getSettings().getTextZoom());
        shadowOf(detail).clickMenuItem(R.id.menu_font_size);
        ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The page starts at text zoom 100; the fifth choice in the size dialog, index 4, sets
        // 130.
        sizes.performItemClick(sizes.getChildAt(4), 4, 4);
        // Changing the size replaces the page fragment, so the wait is for a new page whose entry
        // has loaded.
        TestApp.waitFor(() -> page() != before && page() != null && page().entry != null);
        assertEquals(130, page().webView.getSettings().getTextZoom());

        shadowOf(detail).clickMenuItem(R.id.menu_open_in_browser);
        // Open in browser starts an intent carrying the current entry's link.
        assertEquals(server.url("/Rain-eases").toString(), shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.twitter_btn).performClick();
        assertEquals("https://twitter.com/example", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.youtube_btn).performClick();
        assertEquals("https://www.youtube.com/channel/UCnewschannel001", shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
