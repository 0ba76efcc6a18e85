/*
 * Checks station switching in RadioPlayerActivity. Each spinner pick stacks a new StationFragment
 * on top of the container, the station played before stops, and a newly opened activity returns to
 * the last pick. Playback runs on ShadowMediaPlayer, which needs media info registered for a
 * station's URL before play is pressed.
 */
package feed.reader.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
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

    /**
     * Builds, starts and shows a new activity on each call, which is how the test reopens the
     * screen.
     */
    private static RadioPlayerActivity open() {
        return Robolectric.buildActivity(RadioPlayerActivity.class).setup().visible().get();
    }

    private static StationFragment shown(RadioPlayerActivity activity) {
        return (StationFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void eachPickShowsAndPlaysOnlyThatStationAndReopeningPicksItAgain() {
        RadioPlayerActivity activity = open();
        // Position 0 is shown first and is News Radio.
        TestApp.waitFor(() -> shown(activity) != null && shown(activity).station.name.equals("News Radio"));
        StationFragment previous = null;
        String[] names = {"Music FM", "Talk Radio", "News Radio"};
        for (int pick = 1; pick <= 3; pick++) {
            // pick % 3 visits positions 1, 2 and then 0, so the last pick returns to the first
            // station; e.g. pick 3 gives position 0, News Radio.
            int position = pick % 3;
            activity.stationSpinner.setSelection(position);
            TestApp.waitFor(() -> shown(activity).getArguments().getInt("stationID") == position);
            // Fragments pile up instead of replacing each other: the first station plus one per
            // pick, so pick 3 leaves four.
            assertEquals(pick + 1, activity.getFragmentManager().getFragments().size());
            StationFragment fragment = shown(activity);
            assertEquals(names[pick - 1], ((TextView) fragment.getView().findViewById(R.id.station_name)).getText().toString());
            // the picked station's view is on top and hides the ones below it
            ViewGroup container = activity.findViewById(R.id.container);
            assertSame(fragment.getView(), container.getChildAt(container.getChildCount() - 1));
            // Alpha 255 is a fully opaque background, which is what hides the station views
            // stacked below.
            assertEquals(255, ((ColorDrawable) fragment.getView().getBackground()).getAlpha());
            if (previous != null) {
                assertNull(previous.player);
                assertEquals("Play", previous.playButton.getText().toString());
            }
            // Registers a 60-second stream for the station URL so the shadow player can prepare it
            // before play is pressed.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fragment.station.url), new ShadowMediaPlayer.MediaInfo(60000, 10));
            fragment.playButton.performClick();
            TestApp.waitFor(() -> fragment.player.isPlaying());
            previous = fragment;
        }
        // Pressing the button again on the playing station stops it, drops its player and resets
        // the label.
        previous.playButton.performClick();
        assertNull(previous.player);
        assertEquals("Play", previous.playButton.getText().toString());

        activity.stationSpinner.setSelection(2);
        TestApp.waitFor(() -> shown(activity).getArguments().getInt("stationID") == 2);
        // An activity opened after picking position 2 must start on position 2, which is Talk
        // Radio.
        RadioPlayerActivity reopened = open();
        assertEquals(2, reopened.stationSpinner.getSelectedItemPosition());
        TestApp.waitFor(() -> shown(reopened) != null && shown(reopened).station.name.equals("Talk Radio"));
    }
}
