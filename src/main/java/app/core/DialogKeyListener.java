package app.core;

import android.content.DialogInterface;

/**
 * The rating dialog's "not now" button: it only closes the dialog.
 */
public final class DialogKeyListener implements DialogInterface.OnClickListener {

    /**
     * The listener is stateless, so one shared instance serves every dialog. The button index is
     * ignored.
     */
    public static final DialogKeyListener INSTANCE = new DialogKeyListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
