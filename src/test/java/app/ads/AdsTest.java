/*
 * Robolectric tests that build MainActivity or EntryDetailsActivity on a seeded app and check its
 * ads: the bottom banner with a filled and an unfilled unit, interstitial capping driven by the
 * last-shown time in default shared preferences, the native ad strip on the detail page, and the
 * consent dialog. Remote values are overridden with TestApp.remoteConfig before the activity that
 * should see them is built. Asynchronous results are awaited with TestApp.waitFor conditions
 * rather than fixed sleeps.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.db.setup.AppConfig;
import app.feed.entrylist.NativeAdsListener;
import app.feed.entrylist.ShareHost;
import app.feed.model.Entry;

import c.d.b.b.a.h_2;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.ql;
import com.punchtanzania.android.app.R;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;
import feed.reader.app.ui.activities.EntryDetailsActivity;
import feed.reader.app.ui.activities.MainActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Returns the first child of the bottom placeholder; if the placeholder has no child the
     * result is null and the caller's visibility check throws.
     */
    private static ViewGroup banner(MainActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bannerLayoutBottom)).getChildAt(0);
    }

    @Test
    public void bannerFillsTheBottomPlaceholderOrStaysAsTheListenerSays() throws Exception {
        MyApplication app = TestApp.seeded();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestApp.waitFor(() -> banner(activity).getVisibility() == View.VISIBLE);
        // A filled banner leaves exactly one child view inside bannerView.
        assertEquals(1, activity.bannerView.getChildCount());

        // a blank unit id falls back to the placeholder id, which gets no fill; the placeholder still shows
        TestApp.remoteConfig(app, "{\"admob_banner_id\":\" \"}");
        // A new activity is built after the override, so the blank id is in place before this
        // banner is set up.
        MainActivity unfilled = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TestApp.waitFor(() -> banner(unfilled).getVisibility() == View.VISIBLE);
        assertEquals(0, unfilled.bannerView.getChildCount());
    }

    /**
     * Stores a last-shown time shownMinutesAgo minutes before now (0 when negative), runs the
     * capping loader on a fresh h_2 and returns interstitial.a.c(); for 25 the stored value is now
     * minus 1,500,000 ms.
     */
    private static boolean requested(MyApplication app, long shownMinutesAgo) {
        // commit writes synchronously, so the time is stored before loadInterstitialWithCapping
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("interstitial_ad_last_shown",
                shownMinutesAgo < 0 ? 0 : System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(shownMinutesAgo)).commit();
        h_2 interstitial = new h_2();
        AppConfig.loadInterstitialWithCapping(app, interstitial);
        return interstitial.a.c();
    }

    @Test
    public void interstitialIsRequestedWhenTheCapAllowsAndItsDisplayIsRecorded() throws Exception {
        MyApplication app = TestApp.seeded();
        // With default config, a time of 0 and one 25 minutes back are expected to pass the cap
        // while 5 minutes back is not; after the override, 15 minutes back is expected to be held
        // back too.
        assertTrue(requested(app, -1));
        assertTrue(requested(app, 25));
        assertFalse(requested(app, 5));
        TestApp.remoteConfig(app, "{\"interstitial_frequency_capping\":\"5\"}");
        assertFalse(requested(app, 15));

        // The checks above left a time 15 minutes back; resetting it to 0 keeps the cap from
        // blocking the detail screen's interstitial.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("interstitial_ad_last_shown", 0).commit();
        EntryDetailsActivity detail = Robolectric.buildActivity(EntryDetailsActivity.class, new Intent()).setup().get();
        // Once detail.interstitial.a() is true, a back press must finish the activity and store a
        // last-shown time under 60,000 ms old.
        TestApp.waitFor(() -> detail.interstitial.a());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        long shown = PreferenceManager.getDefaultSharedPreferences(app).getLong("interstitial_ad_last_shown", 0);
        assertTrue(System.currentTimeMillis() - shown < 60000);
    }

    @Test
    public void detailPageShowsTheNativeAdStripAndReplacesAnEarlierOne() {
        MyApplication app = TestApp.seeded();
        // insertEntries returns the new row ids, so get(0) is the id the detail screen is opened
        // on.
        int id = app.getFeedRepository().insertEntries(Collections.singletonList(
                new Entry(1, "Storm", "", "", 1000, "https://news.example.com/storm", "", "<p>Storm</p>", "Storm", 1, 0, 0))).get(0).intValue();
        EntryDetailsActivity detail = Robolectric.buildActivity(EntryDetailsActivity.class,
                new Intent().putExtra("entry_id", id)).setup().visible().get();
        // findViewById can return null before the strip exists, hence the null check ahead of the
        // child count.
        TestApp.waitFor(() -> {
            RelativeLayout strip = detail.findViewById(R.id.hScrollContainer);
            return strip != null && strip.getChildCount() == 1;
        });
        assertEquals(View.VISIBLE, detail.findViewById(R.id.footerView).getVisibility());
        RelativeLayout strip = detail.findViewById(R.id.hScrollContainer);
        View first = strip.getChildAt(0);

        // the card's ad-choices icon is small, so the header texts and the media keep their room
        ql card = find(strip, ql.class);
        // The expected height is 23 dp in pixels: at density 1.0 that is 23, at 2.0 it is 46.
        assertEquals(Math.round(23 * app.getResources().getDisplayMetrics().density), find(card, AdOptionsView.class).getHeight());
        assertTrue(find(card, MediaView.class).getHeight() > 0);
        assertTrue(card.k.getHeight() < card.getHeight() / 2);

        ShareHost page = null;
        // Scans the container's child fragments; the last ShareHost found wins, and if none
        // matches page stays null and the next line throws.
        for (android.app.Fragment f : detail.getFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            if (f instanceof ShareHost) page = (ShareHost) f;
        }
        // the centre banner's placeholder unit id gets no fill: its container shows and keeps the screen on
        ViewGroup center = (ViewGroup) ((ViewGroup) page.getView().findViewById(R.id.bannerLayoutCenter)).getChildAt(0);
        TestApp.waitFor(() -> center.getVisibility() == View.VISIBLE);
        assertTrue(center.getKeepScreenOn());
        assertEquals(0, page.centerBannerView.getChildCount());

        // A second listener is run for the same page; the strip must still hold one child, and the
        // reference comparison shows that child is a new view, not the earlier one kept beside it.
        new NativeAdsListener(detail, page.getView(), page).a();
        assertEquals(1, strip.getChildCount());
        assertTrue(strip.getChildAt(0) != first);
    }

    /** The first view of the type in the tree. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in pre-order: the view itself is checked before its children, a
        // non-group view ends the loop at once, and null comes back when nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void consentDialogShowsWhenItLoads() {
        MyApplication app = TestApp.seeded();
        // The stored consent answer is removed before MainActivity is built; the test then waits
        // for an AlertDialog and, after its positive button, for the key to be written again.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("mopub_consent").commit();
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("mopub_consent"));
    }
}
