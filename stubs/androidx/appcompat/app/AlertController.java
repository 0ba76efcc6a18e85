// Stand-in for androidx AlertController, reduced to its AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** What the builder sets, applied by b.c.a.n.a_2.a(). */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        /** 0 = none */
        public int mViewLayoutResId;
        public View mView;
        /** kept, no spacing is applied */
        public boolean mViewSpacingSpecified;
        /** single-choice items, the checked one and the click listener */
        public CharSequence[] mItems;
        public int mCheckedItem = -1;
        public DialogInterface.OnClickListener mOnClickListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
