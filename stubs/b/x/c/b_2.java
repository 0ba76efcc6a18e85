// Stand-in for Room's StringUtil (obfuscated b.x.c.b_2).
package b.x.c;

/**
 * Builds SQL with a variable number of parameters.
 */
public class b_2 {

    public static StringBuilder a() {
        return new StringBuilder();
    }

    /** Appends count comma-separated '?' placeholders. */
    public static void a(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
