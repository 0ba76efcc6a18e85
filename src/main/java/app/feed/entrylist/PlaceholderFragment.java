package app.feed.entrylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Empty content fragment that only inflates a placeholder layout.
 */
public class PlaceholderFragment extends Fragment {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.punchtanzania.android.app.R.layout.fragment_dummy, container, false);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Opts the fragment out of contributing menu items.
        f(false);
    }
}
