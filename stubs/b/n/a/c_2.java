// Stand-in for androidx DialogFragment (obfuscated b.n.a.c_2).
package b.n.a;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Once added (show), it makes its dialog with onCreateDialog and shows it; dismissing the dialog removes
 * the fragment.
 */
public class c_2 extends Fragment {
    public Dialog mDialog;
    public boolean mDismissed;
    /** shown by show() */
    public boolean mShownByMe;

    /** A plain dialog by default */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDismissed = false;
        mDialog = onCreateDialog(savedInstanceState);
        mDialog.setOnDismissListener(dialog -> {
            if (mDismissed) return;
            mDismissed = true;
            if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        });
        // Shown here once; DialogFragment shows in onStart, hides in onStop.
        mDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDismissed = true;
        if (mDialog != null) mDialog.dismiss();
    }
}
