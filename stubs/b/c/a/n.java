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
        public final AlertController.a_2 a;

        public a_2(Context context) {
            a = new AlertController.a_2(context);
        }

        /** setTitle */
        public a_2 a(int titleId) {
            a.f = a.a.getText(titleId);
            return this;
        }

        /** setSingleChoiceItems */
        public a_2 a(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            a.items = items;
            a.checkedItem = checkedItem;
            a.itemListener = listener;
            return this;
        }

        /** setPositiveButton */
        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            a.i = a.a.getText(textId);
            a.k = listener;
            return this;
        }

        /** setNegativeButton */
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            a.l = a.a.getText(textId);
            a.n = listener;
            return this;
        }

        /** create */
        public n a() {
            AlertController.a_2 p = a;
            n dialog = new n(p.a);
            if (p.f != null) dialog.setTitle(p.f);
            if (p.h != null) dialog.setMessage(p.h);
            View view = p.z != null ? p.z : p.y != 0 ? LayoutInflater.from(p.a).inflate(p.y, null) : null;
            if (p.items != null) {
                ListView list = dialog.list = new ListView(p.a);
                list.setAdapter(new ArrayAdapter<>(p.a, android.R.layout.simple_list_item_single_choice, p.items));
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (p.checkedItem >= 0) list.setItemChecked(p.checkedItem, true);
                list.setOnItemClickListener((parent, v, position, id) -> {
                    if (p.itemListener != null) p.itemListener.onClick(dialog, position);
                });
                view = list;
            }
            if (view != null) dialog.setView(view);
            if (p.i != null) dialog.setButton(BUTTON_POSITIVE, p.i, p.k);
            if (p.l != null) dialog.setButton(BUTTON_NEGATIVE, p.l, p.n);
            if (p.o != null) dialog.setButton(BUTTON_NEUTRAL, p.o, p.q);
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
