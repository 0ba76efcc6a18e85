/*
 * Asks the user to accept the YouTube terms. Only the accept button writes the preference, so
 * cancelling leaves the terms unaccepted and the dialog can be shown again later. Whether the
 * dialog can be dismissed without an answer comes from the argument that newInstance puts in the
 * bundle.
 */
package app.feed.entrylist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import b.c.a.n;

import com.punchtanzania.android.app.R;

/**
 * The YouTube terms and privacy dialog; accepting stores "youtube_terms_and_privacy".
 */
public class LegalDocsFragment extends b.n.a.c_2 {

    /** cancelable: whether the dialog may be left without an answer */
    public static b.n.a.c_2 newInstance(boolean cancelable) {
        LegalDocsFragment fragment = new LegalDocsFragment();
        Bundle args = new Bundle();
        args.putBoolean("cancelable", cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        n.a_2 builder = new n.a_2(context);
        builder.a(R.string.youtube_terms_title);
        builder.a.mMessage = getString(R.string.youtube_terms_text);
        // The flag is written with apply(), so it is saved in the background and the click is not
        // blocked.
        builder.b(R.string.accept, (dialog, which) -> PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("youtube_terms_and_privacy", true).apply());
        builder.a(R.string.cancel, null);
        n dialog = builder.a();
        // With no arguments the dialog cannot be cancelled.
        dialog.setCancelable(getArguments() != null && getArguments().getBoolean("cancelable"));
        return dialog;
    }
}
