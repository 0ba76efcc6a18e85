package app.feed.entrylist;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.punchtanzania.android.app.R;

import feed.reader.app.ui.activities.RadioPlayerActivity;

import g.b.a.a_2;

import java.io.IOException;

/**
 * One radio station (arguments "stationID" and "station"): its name and a play/stop button that
 * streams it through a MediaPlayer, released when the fragment goes. Its opaque view covers the
 * stations picked before it.
 */
public class StationFragment extends Fragment {

    public a_2 station;
    public MediaPlayer player;
    public Button playButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the "station" argument; the name and url are read from it.
        station = (a_2) getArguments().getSerializable("station");
        View view = inflater.inflate(R.layout.fragment_station, container, false);
        ((TextView) view.findViewById(R.id.station_name)).setText(station.name);
        playButton = view.findViewById(R.id.play_button);
        // A non-null player means a stream is active, so the one button toggles between play and
        // stop.
        playButton.setOnClickListener(v -> {
            if (player == null) {
                play();
            } else {
                stop();
            }
        });
        return view;
    }

    /** Prepares the stream and starts it once prepared; the screen knows it as the playing one. */
    public void play() {
        ((RadioPlayerActivity) getActivity()).playing = this;
        player = new MediaPlayer();
        // Playback starts only after prepareAsync finishes, so buffering never blocks the UI
        // thread.
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(station.url);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        playButton.setText(R.string.radio_stop);
    }

    public void stop() {
        ((RadioPlayerActivity) getActivity()).playing = null;
        // The player is released and cleared, so a later play builds a fresh one.
        player.release();
        player = null;
        playButton.setText(R.string.radio_play);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases a stream that is still active when the fragment goes.
        if (player != null) {
            stop();
        }
    }
}
