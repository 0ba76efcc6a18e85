// Stand-in for androidx AlertDialog (obfuscated b.c.a.n), a framework AlertDialog.
package b.c.a;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

public class n extends android.app.AlertDialog {
    private ListView list;

    /** The single-choice list, when the dialog has one. */
    @Override
    public ListView getListView() {
        return list != null ? list : super.getListView();
    }


    protected n(Context context) {
        super(context);
    }

    /** AlertDialog.Builder: fills its params (field a), applied by create(). */
    public static class a_2 {
        public final AlertController.AlertParams a;

        public a_2(Context context) {
            a = new AlertController.AlertParams(context);
        }

        /** setTitle */
        public a_2 a(int titleId) {
            a.mTitle = a.mContext.getText(titleId);
            return this;
        }

        /** setSingleChoiceItems */
        public a_2 a(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            a.mItems = items;
            a.mCheckedItem = checkedItem;
            a.mOnClickListener = listener;
            return this;
        }

        /** setPositiveButton */
        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            a.mPositiveButtonText = a.mContext.getText(textId);
            a.mPositiveButtonListener = listener;
            return this;
        }

        /** setNegativeButton */
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            a.mNegativeButtonText = a.mContext.getText(textId);
            a.mNegativeButtonListener = listener;
            return this;
        }

        /** create */
        public n a() {
            // Unlike AppCompat's create, this does not apply the params' cancelable flag or their
            // cancel, dismiss and key listeners.
            AlertController.AlertParams p = a;
            n dialog = new n(p.mContext);
            if (p.mTitle != null) dialog.setTitle(p.mTitle);
            if (p.mMessage != null) dialog.setMessage(p.mMessage);
            View view = p.mView != null ? p.mView : p.mViewLayoutResId != 0 ? LayoutInflater.from(p.mContext).inflate(p.mViewLayoutResId, null) : null;
            // Items become a single-choice list that is the dialog's whole view, built with the
            // framework's row layout rather than AppCompat's themed one.
            if (p.mItems != null) {
                ListView list = dialog.list = new ListView(p.mContext);
                list.setAdapter(new ArrayAdapter<>(p.mContext, android.R.layout.simple_list_item_single_choice, p.mItems));
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (p.mCheckedItem >= 0) list.setItemChecked(p.mCheckedItem, true);
                list.setOnItemClickListener((parent, v, position, id) -> {
                    if (p.mOnClickListener != null) p.mOnClickListener.onClick(dialog, position);
                });
                view = list;
            }
            if (view != null) dialog.setView(view);
            if (p.mPositiveButtonText != null) dialog.setButton(BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
            if (p.mNegativeButtonText != null) dialog.setButton(BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
            if (p.mNeutralButtonText != null) dialog.setButton(BUTTON_NEUTRAL, p.mNeutralButtonText, p.mNeutralButtonListener);
            return dialog;
        }

        /** show */
        public n b() {
            n dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
