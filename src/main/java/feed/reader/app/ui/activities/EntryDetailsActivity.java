package feed.reader.app.ui.activities;

import android.os.Bundle;

import app.feed.entrylist.EntryPagerFragment;
import app.ui.base.AbstractEntryDetailActivity;

import com.punchtanzania.android.app.R;

/**
 * The entry detail pager over the list the user came from.
 */
public class EntryDetailsActivity extends AbstractEntryDetailActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new EntryPagerFragment()).commit();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_entry_detail;
    }

    /** Shows which entry of the list is open, e.g. "3 / 20". */
    public void onEntryPageChanged(int position, int count) {
        setTitle((position + 1) + " / " + count);
    }
}
