// Stand-in for androidx AlertController, reduced to its AlertParams (a_2).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** AlertParams: what the builder sets, applied by b.c.a.n.a_2.a(). */
    public static class a_2 {
        public final Context a;
        /** title */
        public CharSequence f;
        /** message */
        public CharSequence h;
        /** positive button text and listener */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** negative button text and listener */
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        /** neutral button text and listener */
        public CharSequence o;
        public DialogInterface.OnClickListener q;
        /** custom view layout (0 = none) */
        public int y;
        /** custom view */
        public View z;
        /** view spacing specified; kept, no spacing is applied */
        public boolean E;
        /** single-choice items, the checked one and the click listener */
        public CharSequence[] items;
        public int checkedItem = -1;
        public DialogInterface.OnClickListener itemListener;

        public a_2(Context context) {
            a = context;
        }
    }
}
