// Stand-in for Room's RoomSQLiteQuery (obfuscated b.x.s).
package b.x;

import java.util.Arrays;

/**
 * A query whose parameter values are bound one by one after it is made.
 */
public class s extends b.z.a.a_2 {

    private final Object[] args;

    private s(String sql, Object[] args) {
        super(sql, args);
        this.args = args;
    }

    /** A query with argCount parameters, all NULL until bound. */
    public static s a(String sql, int argCount) {
        // Always a new query here; Room's acquire reuses pooled queries instead.
        return new s(sql, new Object[argCount]);
    }

    public void a(int index, long value) {
        args[index - 1] = value;
    }

    public void a(int index, String value) {
        args[index - 1] = value;
    }

    /** Binds NULL. */
    public void a(int index) {
        args[index - 1] = null;
    }

    /** The number of parameters. */
    public int c() {
        return args.length;
    }

    /** Clears the bound values. */
    public void b() {
        Arrays.fill(args, null);
    }
}
