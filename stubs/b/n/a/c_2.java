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
    /** the dialog */
    public Dialog Z;
    /** dismissed */
    public boolean ba;
    /** shown by show() */
    public boolean ca;

    /** A plain dialog by default */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ba = false;
        Z = onCreateDialog(savedInstanceState);
        Z.setOnDismissListener(dialog -> {
            if (ba) return;
            ba = true;
            if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        });
        Z.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ba = true;
        if (Z != null) Z.dismiss();
    }
}
