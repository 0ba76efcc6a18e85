/*
 * Handles MoPub consent dialog callbacks for a MainActivity. Once the dialog has loaded, it is
 * shown through the activity's personalInfoManager if that is set; a failure to load is ignored.
 */
package app.ui.base;

import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;

import feed.reader.app.ui.activities.MainActivity;

/**
 * MoPub interface
 */
public class MoPubConsentListener implements ConsentDialogListener {

    public final MainActivity activity;

    public MoPubConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentDialogLoaded() {
        // The manager is read at callback time, so one assigned after construction is still used.
        PersonalInfoManager personalInfoManager = activity.personalInfoManager;
        if (personalInfoManager != null)
            personalInfoManager.showConsentDialog();
    }

    @Override
    public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
    }
}
