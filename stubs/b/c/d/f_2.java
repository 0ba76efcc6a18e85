// Stand-in for androidx SupportMenuInflater (obfuscated b.c.d.f_2): the framework MenuInflater.
package b.c.d;

import android.content.Context;
import android.view.MenuInflater;

public class f_2 extends MenuInflater {

    public f_2(Context context) {
        super(context);
    }
}
