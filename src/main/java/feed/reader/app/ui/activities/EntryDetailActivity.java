/*
 * Shows one entry by putting a ShareHost page in the container, passing it the intent's entry id.
 */
package feed.reader.app.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.feed.entrylist.ShareHost;
import app.ui.base.AbstractEntryDetailActivity;

import com.punchtanzania.android.app.R;

/**
 * One entry on its own, for the single-entry detail layout.
 */
public class EntryDetailActivity extends AbstractEntryDetailActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the fragment manager restores the page itself, and adding
        // it again would put a second one on top.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // A missing extra gives entry id 0.
            args.putInt("entry_id", getIntent().getIntExtra("entry_id", 0));
            Fragment page = new ShareHost();
            page.setArguments(args);
            getFragmentManager().beginTransaction().replace(R.id.container, page).commit();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_entry_detail;
    }
}
