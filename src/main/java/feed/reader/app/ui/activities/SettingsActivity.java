package feed.reader.app.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import app.ads.helper.AppPrefs;
import app.ui.base.DelegatePreferenceActivity;
import app.ui.base.SettingsChangeListener;

import com.punchtanzania.android.app.R;

import feed.reader.app.MyApplication;

import java.util.Map;

/**
 * The settings screen (res/xml/preferences.xml). Each preference shows its value as summary; a
 * change of the sync interval or policy reschedules the periodic sync.
 */
public class SettingsActivity extends DelegatePreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the screen's direct children get the change listener and a summary.
        addPreferencesFromResource(R.xml.preferences);
        PreferenceScreen screen = getPreferenceScreen();
        // Read once so each summary starts from the stored value; a key with nothing stored gives
        // null, which leaves a list without a summary.
        Map<String, ?> values = PreferenceManager.getDefaultSharedPreferences(this).getAll();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            preference.setOnPreferenceChangeListener(SettingsChangeListener.instance);
            showSummary(preference, values.get(preference.getKey()));
        }
    }

    /** Shows the new value; a new sync setting reschedules the sync once the value is stored. */
    public static void handlePreferenceChange(Preference preference, Object value) {
        showSummary(preference, value);
        String key = preference.getKey();
        // Only the two sync keys reschedule; every other key just updates its summary.
        if (AppPrefs.KEY_SYNC_INTERVAL.equals(key) || AppPrefs.KEY_SYNC_POLICY.equals(key)) {
            // the listener runs before the value is stored
            new Handler(Looper.getMainLooper()).post(() -> MyApplication.scheduleSync(preference.getContext()));
        }
    }

    /** The entry label for lists, the text for text values; check boxes show their own state. */
    public static void showSummary(Preference preference, Object value) {
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            // The cast assumes list values are strings. A value not among the entry values, or
            // null, gives -1 and clears the summary.
            int index = list.findIndexOfValue((String) value);
            preference.setSummary(index < 0 ? null : list.getEntries()[index]);
        } else if (value instanceof String) {
            preference.setSummary((String) value);
        }
    }
}
