/*
 * Robolectric tests of the share dialog on the detail screen. A helper stores one entry, opens
 * EntryDetailsActivity on it and picks the share menu item until an AlertDialog shows; the tests
 * then act on the GridView of targets and inspect the intent the activity starts. With default
 * config a target gets a shortened link that the recorded link map resolves back to the entry URL,
 * position 4 sends a chooser, and a long press toasts the label; with deep links switched off the
 * raw URL is shared, and with an empty site_url the path without a host is.
 */
package app.feed.entrylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import app.feed.model.Entry;

import com.punchtanzania.android.app.R;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;
import feed.reader.app.ui.activities.EntryDetailsActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDeepLinkDialogTest {

    /**
     * The same URL is stored on the entry and expected back, raw or percent-encoded, in the shared
     * text.
     */
    private static final String URL = "https://news.example.com/2026/storm";

    /** Opens the detail screen on one stored entry and picks its share menu item. */
    private EntryDetailsActivity share(MyApplication app) {
        int id = app.getFeedRepository().insertEntries(Collections.singletonList(
                new Entry(1, "Storm warning", "", "", 1000, URL, "", "<p>Storm</p>", "Storm", 1, 0, 0))).get(0).intValue();
        EntryDetailsActivity detail = Robolectric.buildActivity(EntryDetailsActivity.class,
                new Intent().putExtra("entry_id", id).putExtra("position", 1).putExtra("id", 1)).setup().visible().get();
        // The menu click is repeated on each poll until an AlertDialog is the latest dialog, not
        // made only once.
        TestApp.waitFor(() -> {
            shadowOf(detail).clickMenuItem(R.id.menu_share);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    private static GridView grid() {
        // The grid is read as the first child of the dialog's custom view, so the wait is for that
        // view to exist.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.custom) != null);
        return (GridView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
    }

    @Test
    public void targetsGetTheShortLinkTheChooserAndTheirLabel() {
        EntryDetailsActivity detail = share(TestApp.seeded());
        GridView targets = grid();
        targets.performItemClick(null, 1, 1);
        TestApp.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.twitter.android", sent.getPackage());
        assertEquals("Storm warning", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri shortLink = Uri.parse(sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://news.example.com/entry?id=" + Uri.encode(URL), c.d.d.d.b_2.b().links.get(shortLink).toString());

        // The menu is clicked again before each pick so the grid read next belongs to a freshly
        // shown dialog.
        shadowOf(detail).clickMenuItem(R.id.menu_share);
        grid().performItemClick(null, 4, 4);
        TestApp.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        shadowOf(detail).clickMenuItem(R.id.menu_share);
        grid().getOnItemLongClickListener().onItemLongClick(grid(), null, 0, 0);
        assertEquals("Facebook", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutDeepLinksThePlainArgumentsAreShared() throws Exception {
        MyApplication app = TestApp.seeded();
        // The override is set before share builds the detail screen.
        TestApp.remoteConfig(app, "{\"is_use_in_app_deep_link\":\"false\"}");
        EntryDetailsActivity detail = share(app);
        grid().performItemClick(null, 0, 0);
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.facebook.katana", sent.getPackage());
        // With deep links off, the shared text is the stored URL unchanged.
        assertEquals(URL, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whenTheLinkCannotBeShortenedTheLongLinkIsShared() throws Exception {
        MyApplication app = TestApp.seeded();
        TestApp.remoteConfig(app, "{\"site_url\":\"\"}");
        EntryDetailsActivity detail = share(app);
        grid().performItemClick(null, 3, 3);
        TestApp.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals("org.telegram.messenger", sent.getPackage());
        // With site_url empty the text is the path and encoded query alone, with no scheme or
        // host.
        assertEquals("/entry?id=" + Uri.encode(URL), sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
