// Stand-in for the Timber logger (obfuscated h.a.b_2): formats and writes to android.util.Log.
package h.a;

import android.util.Log;

public final class b_2 {
    public static final Tree c = new Tree();

    public static class Tree {
        /** Logs an error message built with String.format. */
        public void b(String message, Object... args) {
            Log.e("App", String.format(message, args));
        }
    }
}
