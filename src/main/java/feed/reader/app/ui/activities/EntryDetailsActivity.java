package feed.reader.app.ui.activities;

import android.os.Bundle;

import app.db.setup.AppConfig;
import app.feed.entrylist.EntryPagerFragment;
import app.ui.base.AbstractEntryDetailActivity;

import c.d.b.b.a.h_2;

import com.punchtanzania.android.app.R;

/**
 * The entry detail pager over the list the user came from, with an interstitial ad on leaving.
 */
public class EntryDetailsActivity extends AbstractEntryDetailActivity {

    public h_2 interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the restored pager is kept.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new EntryPagerFragment()).commit();
        }
        // Built and loaded on every create, also after recreation.
        interstitial = new h_2();
        AppConfig.loadInterstitialAd(this, interstitial);
    }

    /** Back shows the interstitial when one is loaded; closing it finishes this screen. */
    @Override
    public void onBackPressed() {
        if (interstitial.a()) {
            interstitial.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_entry_detail;
    }

    /** Shows which entry of the list is open, e.g. "3 / 20". */
    public void onEntryPageChanged(int position, int count) {
        // position is 0-based, so position 2 of 20 shows "3 / 20".
        setTitle((position + 1) + " / " + count);
    }
}
