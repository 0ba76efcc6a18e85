/*
 * Reacts to a selection in an adapter view by saving the position on RadioPlayerActivity and
 * reading the station at that position. It then commits a new StationFragment into R.id.container
 * with the position and station as arguments. The station object must be Serializable to go into
 * the Bundle.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import b.n.a.A;

import com.punchtanzania.android.app.R;

import feed.reader.app.ui.activities.RadioPlayerActivity;
import app.feed.entrylist.StationFragment;

import g.b.a.a_2;

public class RadioStationSelectedListener implements AdapterView.OnItemSelectedListener {

    public final RadioPlayerActivity activity;

    public RadioStationSelectedListener(RadioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is saved first, because the lookup and the stationID argument both read it
        // back through getSelectedPosition.
        RadioPlayerActivity.setSelectedPosition(activity, position);
        a_2 station = (a_2) RadioPlayerActivity.getStations(activity).get(RadioPlayerActivity.getSelectedPosition(activity));
        A fragmentTransaction = activity.getSupportFragmentManager().a();
        int stationId = RadioPlayerActivity.getSelectedPosition(activity);
        Fragment fragment = new StationFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the selected position under "stationID" and the station object under
        // "station".
        bundle.putInt("stationID", stationId);
        bundle.putSerializable("station", station);
        fragment.setArguments(bundle);
        b.n.a.a_2 backStackRecord = (b.n.a.a_2) fragmentTransaction;
        backStackRecord.a(R.id.container, fragment, null);
        backStackRecord.a();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
