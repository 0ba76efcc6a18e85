/*
 * Reads the stations from assets/stations.json into two lists kept in the same order: the a_2
 * objects and the names the picker shows. A spinner position is therefore also an index into
 * stations. Picks go through a wrapper that drops repeats and stops the current player before
 * delegating to RadioStationSelectedListener. The static helpers expose the list and the
 * remembered position to code outside the activity.
 */
package feed.reader.app.ui.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.ads.helper.FeedsAssetLoader;
import app.feed.entrylist.StationFragment;
import app.ui.base.RadioStationSelectedListener;

import com.punchtanzania.android.app.R;

import g.b.a.a_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Radio: a station picker in the toolbar (the stations of assets/stations.json) and the picked
 * station's player below. The last picked station is picked again when the screen opens.
 */
public class RadioPlayerActivity extends BaseActivity {

    /**
     * Preferences key under which the picked position survives between openings.
     */
    public static final String KEY_SELECTED_STATION = "radio_selected_station";

    /**
     * Index-aligned with the picker's names, because both are filled in the same loop iteration.
     */
    public final List<a_2> stations = new ArrayList<>();
    public int selectedPosition;
    public Spinner stationSpinner;
    /** The station that plays; one plays at a time. */
    public StationFragment playing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_player);
        setSupportActionBar(findViewById(R.id.toolbar));

        List<String> names = new ArrayList<>();
        // A missing asset or bad entry stops loading at that point; stations read before it stay,
        // and both lists remain aligned because the name is read before either add.
        try {
            JSONArray array = new JSONArray(FeedsAssetLoader.readAsset(this, "stations.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject station = array.getJSONObject(i);
                stations.add(new a_2(station.getString("name"), station.getString("url")));
                names.add(station.getString("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stationSpinner = findViewById(R.id.station_spinner);
        stationSpinner.setAdapter(adapter);
        // The stored position, default 0, is applied before the listener exists.
        stationSpinner.setSelection(PreferenceManager.getDefaultSharedPreferences(this).getInt(KEY_SELECTED_STATION, 0));
        RadioStationSelectedListener listener = new RadioStationSelectedListener(this);
        stationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The last position passed on; it starts invalid, so the first pick, including the
            // restored one, always goes through.
            private int picked = AdapterView.INVALID_POSITION;

            /** One pick adds one station (a pick may be told twice); the playing station stops. */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A repeated report of the same position returns here, so the playing station is
                // not stopped and restarted.
                if (position == picked) return;
                picked = position;
                if (playing != null) playing.stop();
                listener.onItemSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    /** Remembers the picked station, also for the next time the screen opens. */
    public static void setSelectedPosition(RadioPlayerActivity activity, int position) {
        activity.selectedPosition = position;
        // apply writes in the background, while the in-memory field is already updated.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(KEY_SELECTED_STATION, position).apply();
    }

    /**
     * Returns the activity's own list object, not a copy.
     */
    public static List<a_2> getStations(RadioPlayerActivity activity) {
        return activity.stations;
    }

    public static int getSelectedPosition(RadioPlayerActivity activity) {
        return activity.selectedPosition;
    }
}
