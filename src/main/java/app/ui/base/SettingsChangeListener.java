/*
 * Singleton preference listener that sends every change to
 * SettingsActivity.handlePreferenceChange. It always returns true, so each new value is accepted
 * and stored.
 */
package app.ui.base;

import android.preference.Preference;

import feed.reader.app.ui.activities.SettingsActivity;

public final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {

    /**
     * The only instance; the private constructor prevents any others.
     */
    public static final SettingsChangeListener instance = new SettingsChangeListener();

    private SettingsChangeListener() {
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object val) {
        SettingsActivity.handlePreferenceChange(preference, val);
        return true;
    }
}
