/*
 * Checks SettingsActivity: the summaries shown for default values, that a change is both stored
 * and shown, and that sync settings reschedule or cancel the periodic job. change() replays what a
 * preference does on a user edit, and MainActivityTest calls it too.
 */
package feed.reader.app.ui.activities;

import static org.junit.Assert.assertEquals;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListView;

import app.ads.helper.AppPrefs;

import c.b.a.a.k;
import c.b.a.a.p;

import feed.reader.app.MyApplication;
import feed.reader.app.TestApp;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** What a preference's click or dialog does: asks the change listener, then stores the value. */
    static void change(SettingsActivity settings, String key, Object value) {
        Preference preference = settings.findPreference(key);
        // A listener that returns false vetoes the change, so nothing is stored, as with a real
        // dialog.
        if (!preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) return;
        // The preference type decides the cast. List and text preferences take a String, and any
        // other type is treated as a checkbox taking a Boolean.
        if (preference instanceof ListPreference) ((ListPreference) preference).setValue((String) value);
        else if (preference instanceof EditTextPreference) ((EditTextPreference) preference).setText((String) value);
        else ((CheckBoxPreference) preference).setChecked((Boolean) value);
    }

    private static String summary(SettingsActivity settings, String key) {
        return settings.findPreference(key).getSummary().toString();
    }

    private static List<p> jobs() {
        // The pending periodic sync requests, read by the tag they are scheduled under.
        return k.a().getAllJobRequestsForTag("TAG_PERIODIC_JOB");
    }

    @Test
    public void changesAreStoredShownAndRescheduleTheSync() {
        MyApplication app = TestApp.seeded();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("1 hour", summary(settings, "sync_interval"));
        assertEquals("Always", summary(settings, "sync_policy"));
        assertEquals("300", summary(settings, "max_articles"));
        assertEquals("Normal", summary(settings, "entry_detail_font_size"));

        // max_articles is kept as a string, so "100" is compared as text in both the stored value
        // and the summary.
        change(settings, "max_articles", "100");
        assertEquals("100", AppPrefs.getMaxArticles(app));
        assertEquals("100", summary(settings, "max_articles"));

        // The new interval must reach the scheduled job; e.g. 30 minutes is 1,800,000 ms.
        change(settings, "sync_interval", "30");
        assertEquals("30 minutes", summary(settings, "sync_interval"));
        TestApp.waitFor(() -> jobs().get(0).intervalMs == TimeUnit.MINUTES.toMillis(30));
        // Disabling sync removes the periodic job entirely rather than leaving it scheduled.
        change(settings, "sync_policy", "SYNC_DISABLE");
        TestApp.waitFor(() -> jobs().isEmpty());
        assertEquals("SYNC_DISABLE", AppPrefs.getSyncPolicy(app));
        assertEquals(11, ((ListView) settings.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals("Settings", settings.getActionBar().getTitle().toString());
    }
}
