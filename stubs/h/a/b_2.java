// Stand-in for the Timber logger (obfuscated h.a.b_2): formats and writes to android.util.Log.
package h.a;

import android.util.Log;

public final class b_2 {
    public static final Tree c = new Tree();

    public static class Tree {
        /** Logs a debug message built with String.format. */
        public void a(String message, Object... args) {
            // Unlike Timber, this formats even with no args.
            Log.d("App", String.format(message, args));
        }

        /** Logs an error message built with String.format. */
        public void b(String message, Object... args) {
            Log.e("App", String.format(message, args));
        }
    }
}
