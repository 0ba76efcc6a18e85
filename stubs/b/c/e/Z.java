// Stand-in for androidx PopupMenu (obfuscated b.c.e.Z), over android.widget.PopupMenu.
package b.c.e;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

public class Z {
    /** the context */
    public final Context a;
    /** the menu */
    public final Menu b;
    /** the popup helper; e() shows it */
    public final PopupHelper c = new PopupHelper();
    /** the item click listener */
    public b_2 d;
    private final PopupMenu popup;

    public Z(Context context, View anchor) {
        a = context;
        popup = new PopupMenu(context, anchor);
        b = popup.getMenu();
    }

    /** MenuPopupHelper */
    public final class PopupHelper {
        /** show, handing item clicks to d */
        public void e() {
            popup.setOnMenuItemClickListener(d);
            popup.show();
        }
    }

    /** OnMenuItemClickListener: boolean onMenuItemClick(MenuItem) */
    public interface b_2 extends PopupMenu.OnMenuItemClickListener {
    }
}
