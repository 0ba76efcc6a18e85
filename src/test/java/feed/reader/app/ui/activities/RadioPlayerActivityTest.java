package feed.reader.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import app.feed.entrylist.StationFragment;

import com.punchtanzania.android.app.R;

import feed.reader.app.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RadioPlayerActivityTest {

    private static RadioPlayerActivity open() {
        return Robolectric.buildActivity(RadioPlayerActivity.class).setup().visible().get();
    }

    private static StationFragment shown(RadioPlayerActivity activity) {
        return (StationFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void pickingAStationShowsAndPlaysItAndReopeningPicksItAgain() {
        RadioPlayerActivity activity = open();
        TestApp.waitFor(() -> shown(activity) != null && shown(activity).station.name.equals("News Radio"));
        activity.stationSpinner.setSelection(2);
        TestApp.waitFor(() -> shown(activity).g.getInt("stationID") == 2);
        StationFragment fragment = shown(activity);
        assertEquals("Talk Radio", ((TextView) fragment.G.findViewById(R.id.station_name)).getText().toString());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fragment.station.url), new ShadowMediaPlayer.MediaInfo(60000, 10));
        fragment.playButton.performClick();
        TestApp.waitFor(() -> fragment.player.isPlaying());
        fragment.playButton.performClick();
        assertNull(fragment.player);
        assertEquals("Play", fragment.playButton.getText().toString());

        RadioPlayerActivity reopened = open();
        assertEquals(2, reopened.stationSpinner.getSelectedItemPosition());
        TestApp.waitFor(() -> shown(reopened) != null && shown(reopened).station.name.equals("Talk Radio"));
    }
}
