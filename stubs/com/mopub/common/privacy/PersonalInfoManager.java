// Stand-in for the MoPub SDK's PersonalInfoManager: a local consent dialog; the answer goes to the default preferences ("mopub_consent").
package com.mopub.common.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

public class PersonalInfoManager {
    private final Context context;

    /** The context shows the dialog, so it is an activity. */
    public PersonalInfoManager(Context context) {
        this.context = context;
    }

    /** The dialog is local: the listener hears at once, on the main thread, that it has loaded. */
    public void loadConsentDialog(ConsentDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onConsentDialogLoaded);
    }

    /** Accept stores true, Decline false. */
    public void showConsentDialog() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Shows even without a prior load; MoPub's showConsentDialog returns false then.
        new AlertDialog.Builder(context)
                .setMessage("May our ad partners use data about this device to choose the ads you see?")
                .setPositiveButton("Accept", (dialog, which) -> prefs.edit().putBoolean("mopub_consent", true).apply())
                .setNegativeButton("Decline", (dialog, which) -> prefs.edit().putBoolean("mopub_consent", false).apply())
                .show();
    }
}
