/*
 * Drives MainActivity under Robolectric against a MockWebServer that serves two feeds. It checks
 * the entry list, toolbar menu, dialogs, row popup menu, section spinner, rating prompt and share
 * sheet. setUp seeds the app, points its feed repository at the server and stores the compact-row
 * flag before the activity is built, so every test starts from the same four synced rows. Tests
 * reach the list and fragment through small helpers, and read stored flags through entry(), which
 * rebuilds an entry's URL from its title. Most checks poll with TestApp.waitFor because the list,
 * the flags and the dialogs change after the triggering call returns.
 */
package feed.reader.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import app.ads.helper.AppPrefs;
import app.entry.dao.EntryDaoImpl;
import app.feed.entrylist.EntryListFragment;
import app.feed.model.Entry;

import com.punchtanzania.android.app.R;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;
import feed.reader.app.views.RecyclerEmptyErrorView;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import youtube.api.YoutubeApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One server per test instance: setUp starts it and tearDown shuts it down. Tests swap its
     * dispatcher to change what the feeds return.
     */
    private final MockWebServer server = new MockWebServer();
    private MyApplication app;
    private MainActivity activity;

    /** Feed 1 (home) has three items, feed 2 (category World) one; the start syncs them into the list (compact rows, so all show). */
    @Before
    public void setUp() throws Exception {
        // Three titles for feed 1 and one for feed 2 give the four rows that the end of setUp
        // waits for.
        server.setDispatcher(TestApp.feeds(new String[]{"Park opens", "Rain eases", "Cup final"}, new String[]{"World summit"}));
        server.start();
        app = TestApp.seeded();
        // This runs before the activity is built, so the sync the activity starts already reaches
        // this server.
        TestApp.serveFeeds(app.getFeedRepository(), server);
        // commit() writes synchronously, so the flag is stored before the activity reads
        // preferences during setup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("compact_media", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Three feed-1 entries plus one feed-2 entry: a count of 4 marks the first sync as done.
        TestApp.waitFor(() -> list().getCount() == 4);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RecyclerEmptyErrorView list() {
        return activity.findViewById(R.id.entry_list);
    }

    private EntryListFragment fragment() {
        return (EntryListFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Reads a view inside a list child. row is a child index of the list, so it only reaches rows
     * that are already laid out.
     */
    private String rowText(int row, int id) {
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Mirrors how the test server names links. Titles starting with World belong to feed 2 and all
     * others to feed 1, and spaces become dashes in the path; e.g. "Rain eases" looks up feed 1 at
     * /Rain-eases.
     */
    private Entry entry(String title) {
        return app.getFeedRepository().getEntryByFeedAndUrl(title.startsWith("World") ? 2 : 1, server.url("/" + title.replace(' ', '-')).toString());
    }

    @Test
    public void startShowsTheSyncedEntries() {
        assertEquals("Park opens", rowText(0, R.id.titleTextView));
        assertEquals("About Park opens", rowText(0, R.id.descriptionTextView));
        assertTrue(rowText(0, R.id.dateTextView).length() > 0);
        assertEquals("World summit", fragment().getEntry(1).title);
        ImageView thumbnail = list().getChildAt(0).findViewById(R.id.imageView);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        assertNotNull(thumbnail.getDrawable());
    }

    @Test
    public void refreshEnqueuesWorkAndTheSpinnerFollowsIt() {
        // Every request now returns an empty rss body after a one-second delay. That delay keeps
        // the spinner on long enough to be seen turning on before it turns off.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new okhttp3.mockwebserver.MockResponse().setBody("<rss/>").setBodyDelay(1, TimeUnit.SECONDS);
            }
        });
        // Snapshot of the request count, so the assertion below only counts requests made by this
        // refresh.
        int requests = server.getRequestCount();
        fragment().onRefresh();
        TestApp.waitFor(() -> fragment().refreshLayout.isRefreshing());
        TestApp.waitFor(() -> !fragment().refreshLayout.isRefreshing());
        assertTrue(server.getRequestCount() > requests);

        // The toolbar refresh item must take the same path as onRefresh: the spinner turns on,
        // turns off, and new requests reach the server.
        requests = server.getRequestCount();
        shadowOf(activity).clickMenuItem(R.id.menu_refresh);
        TestApp.waitFor(() -> fragment().refreshLayout.isRefreshing());
        TestApp.waitFor(() -> !fragment().refreshLayout.isRefreshing());
        assertTrue(server.getRequestCount() > requests);

        // pulling the list down from its top brings in what the feed now has; a short pull, or one on a scrolled list, does nothing
        server.setDispatcher(TestApp.feeds(new String[]{"Park opens", "Rain eases", "Cup final", "Bridge closes", "Train delayed", "Fair opens", "Storm warning"}, new String[]{"World summit"}));
        // A pull of 20 is the short one, so the refresh layout must stay idle.
        TestApp.pull(list(), 20);
        assertFalse(fragment().refreshLayout.isRefreshing());
        TestApp.pull(list(), 150);
        assertTrue(fragment().refreshLayout.isRefreshing());
        // Seven feed-1 titles plus World summit make eight rows once the sync from the long pull
        // has finished.
        TestApp.waitFor(() -> list().getCount() == 8 && !fragment().refreshLayout.isRefreshing());
        // Selecting the last row scrolls the list away from its top. The pull after the wait must
        // then be ignored.
        list().setSelection(7);
        TestApp.waitFor(() -> list().canScrollVertically(-1));
        TestApp.pull(list(), 150);
        assertFalse(fragment().refreshLayout.isRefreshing());
    }

    @Test
    public void searchFiltersTheListAndSetsTheSubtitle() {
        TestApp.waitFor(() -> activity.toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // An empty submitted query must leave the subtitle empty. This is checked before a real
        // query is set.
        search.setQuery("", true);
        assertTrue(TextUtils.isEmpty(activity.toolbar.getSubtitle()));
        // Submitting Rain puts it in the subtitle and narrows the four rows to the single "Rain
        // eases" row.
        search.setQuery("Rain", true);
        assertEquals("Rain", activity.toolbar.getSubtitle().toString());
        TestApp.waitFor(() -> list().getCount() == 1);
        assertEquals("Rain eases", rowText(0, R.id.titleTextView));
    }

    @Test
    public void markAllAsReadAsksThenClearsTheCategoryOrAll() throws Exception {
        // Section 2 holds only feed 2's entry. Marking all read there must leave feed 1's entries
        // unread, as checked on Park opens.
        activity.showSection(2);
        TestApp.waitFor(() -> list().getCount() == 1);
        shadowOf(activity).clickMenuItem(R.id.action_mark_all_as_read);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> entry("World summit").isUnread == 0);
        assertEquals(1, entry("Park opens").isUnread);

        activity.showSection(0);
        TestApp.waitFor(() -> list().getCount() == 4);
        shadowOf(activity).clickMenuItem(R.id.action_mark_all_as_read);
        // The first dialog stays in the shown list, so the second confirmation is detected by the
        // count reaching two.
        TestApp.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The DAO's unread count spans every entry, so zero proves section 0 cleared all of them.
        EntryDaoImpl dao = (EntryDaoImpl) app.getFeedRepository().database.entryDao();
        TestApp.waitFor(() -> dao.getUnreadCount() == 0);

        // nothing unread: no dialog
        shadowOf(activity).clickMenuItem(R.id.action_mark_all_as_read);
        // Gives background work time to finish, then drains the main looper. Only after that is
        // the dialog count checked, and it must still be two.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void popupMenuTogglesBookmarkAndReadAndOpensTheBrowser() {
        // Row 2 is Rain eases, the entry whose flags are checked after each action.
        PopupMenu popup = longPress(2);
        popup.getMenu().performIdentifierAction(R.id.context_selection_toggle_favorite, 0);
        TestApp.waitFor(() -> entry("Rain eases").isBookmarked == 1);
        // A fresh long press is made for each action because longPress returns the most recently
        // shown popup.
        longPress(2).getMenu().performIdentifierAction(R.id.context_selection_toggle_unread, 0);
        TestApp.waitFor(() -> entry("Rain eases").isUnread == 0);
        longPress(2).getMenu().performIdentifierAction(R.id.context_selection_open_in_browser, 0);
        // The browser action starts a VIEW intent whose data is the entry's link, /Rain-eases on
        // the server.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url("/Rain-eases").toString(), browser.getDataString());
    }

    /**
     * Long-presses a laid-out row and returns the last popup Robolectric recorded. The assertion
     * fails if no popup appeared.
     */
    private PopupMenu longPress(int row) {
        list().getChildAt(row).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        return popup;
    }

    @Test
    public void sectionsShowOnlyTheirEntries() {
        // Bookmarks Cup final directly in the repository, so spinner position 1 has exactly one
        // entry to show.
        app.getFeedRepository().setEntriesBookmarked(1, java.util.Collections.singletonList(server.url("/Cup-final").toString()));
        activity.navSpinner.setSelection(1);
        TestApp.waitFor(() -> list().getCount() == 1);
        assertEquals("Cup final", rowText(0, R.id.titleTextView));
        // The wait checks the title as well as the count, because the previous section also showed
        // exactly one row.
        activity.navSpinner.setSelection(2);
        TestApp.waitFor(() -> list().getCount() == 1 && "World summit".equals(rowText(0, R.id.titleTextView)));
    }

    @Test
    public void ratingPromptComesOnTheSeventhLaunchAfterThreeDaysUnlessDeclined() {
        // Five launches already counted, with the first launch four days ago. The next two builds
        // are launches six and seven; the activity built in setUp ran before these values were
        // stored.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("app_rater_launch_count", 5)
                .putLong("app_rater_date_first_launch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)).commit();
        // Sixth launch: the stored values alone must not bring up a prompt yet.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.waitFor(() -> AppPrefs.isRatingDisabled(app));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void listFollowsSortOrderAndListModeFromSettings() {
        // The settings screen is built so changes pass through its preference listeners, as a
        // user's edits would.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsActivityTest.change(settings, "sort_ascending", true);
        // showEntries reloads the list so it picks up the new sort. The wait checks that Cup final
        // has moved to the top.
        activity.showEntries();
        TestApp.waitFor(() -> list().getCount() == 4 && "Cup final".equals(rowText(0, R.id.titleTextView)));
        // Marking Cup final read drops it under unread_or_recent, which leaves three rows headed
        // by Rain eases.
        app.getFeedRepository().setEntriesUnread(0, java.util.Collections.singletonList(server.url("/Cup-final").toString()));
        SettingsActivityTest.change(settings, "list_mode", "unread_or_recent");
        activity.showEntries();
        TestApp.waitFor(() -> list().getCount() == 3 && "Rain eases".equals(rowText(0, R.id.titleTextView)));
    }

    @Test
    public void menuOpensRadioAndSettings() {
        TestApp.waitFor(() -> activity.toolbar.getMenu().findItem(R.id.menu_settings) != null);
        // Each pass clicks the matching item and checks two things: the started intent names that
        // screen's class, and the intent resolves to a declared activity.
        for (Class<?> screen : new Class<?>[]{RadioPlayerActivity.class, SettingsActivity.class}) {
            shadowOf(activity).clickMenuItem(screen == SettingsActivity.class ? R.id.menu_settings : R.id.menu_radio);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screen.getName(), started.getComponent().getClassName());
            assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        }
    }

    /** How many shown toolbar menu items have the id. */
    private int shown(int id) {
        // Only visible items count, so 0 means the id is either absent or hidden.
        Menu menu = activity.toolbar.getMenu();
        int count = 0;
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == id && menu.getItem(i).isVisible()) count++;
        }
        return count;
    }

    @Test
    public void youtubeSectionShowsItsOwnMenuAndTheListsMenuComesBack() throws Exception {
        // The stub API serves the catalogue file. It is stopped in the finally block, so a failed
        // check does not leave it running.
        YoutubeApiServer youtube = new YoutubeApiServer(new File("stubs/youtube/api/catalogue.json"), 0);
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("youtube_api_url", youtube.url()).commit();
            // Once the API URL is stored the spinner gains a fifth section, and index 4 selects
            // it.
            TestApp.waitFor(() -> activity.navSpinner.getCount() == 5);
            activity.navSpinner.setSelection(4);
            TestApp.waitFor(() -> shown(R.id.menu_youtube_terms) == 1 && ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // While the terms dialog is up, none of the list's four actions may be visible.
            assertEquals(0, shown(R.id.action_search) + shown(R.id.menu_refresh) + shown(R.id.action_mark_all_as_read) + shown(R.id.menu_share));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Accepting the terms brings back search, refresh and share but not mark-all-as-read,
            // and radio and settings stay shown.
            TestApp.waitFor(() -> shown(R.id.action_search) == 1 && shown(R.id.menu_refresh) == 1 && shown(R.id.menu_share) == 1);
            assertEquals(0, shown(R.id.action_mark_all_as_read));
            assertEquals(2, shown(R.id.menu_radio) + shown(R.id.menu_settings));
        } finally {
            youtube.stop();
        }
        // Back at section 0, the list's menu returns in full and the terms item is gone. The final
        // search then shows the search view still filters the feed list.
        activity.navSpinner.setSelection(0);
        TestApp.waitFor(() -> shown(R.id.action_search) == 1 && shown(R.id.menu_refresh) == 1 && shown(R.id.action_mark_all_as_read) == 1
                && shown(R.id.menu_share) == 1 && shown(R.id.menu_youtube_terms) == 0);
        TestApp.waitFor(() -> list().getCount() == 4);
        ((SearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("Rain", true);
        TestApp.waitFor(() -> list().getCount() == 1);
    }

    @Test
    public void shareOffersTheStoreLinkToTheChooserAndToEachApp() {
        // The text every share target must receive, whether it is reached through the chooser or
        // directly.
        String storeLink = "https://play.google.com/store/apps/details?id=com.example.reader";
        // Grid position 4 opens the system chooser around the share intent, while position 2 sends
        // straight to a single app's package.
        for (int target : new int[]{4, 2}) {
            shadowOf(activity).clickMenuItem(R.id.menu_share);
            TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(android.R.id.custom) != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Share: " + app.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
            ((GridView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).performItemClick(null, target, target);
            Intent sent = shadowOf(activity).getNextStartedActivity();
            if (target == 4) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                // The chooser carries the real share intent in EXTRA_INTENT, and that intent holds
                // the text checked below.
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            } else {
                assertEquals("com.whatsapp", sent.getPackage());
            }
            assertEquals(storeLink, sent.getStringExtra(Intent.EXTRA_TEXT));
        }

        // a long press on a target names it and shares nothing when the finger lifts
        Dialog shared = ShadowDialog.getLatestDialog();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != shared && ShadowDialog.getLatestDialog().findViewById(android.R.id.custom) != null);
        GridView targets = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        // Grid children exist only once the grid is attached and laid out, and child 2 must exist
        // before its position can be read.
        TestApp.waitFor(() -> targets.isAttachedToWindow() && targets.getChildCount() > 2);
        int[] at = new int[2];
        targets.getChildAt(2).getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        // Touches down 5 pixels inside child 2's top-left corner, in window coordinates.
        targets.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // Advancing the main looper by one second holds the finger down past the long-press
        // timeout before it lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        targets.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The long press shows the target's name in a toast. Lifting the finger sends no intent
        // and leaves the dialog open.
        assertEquals("WhatsApp", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
