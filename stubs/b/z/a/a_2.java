// Stand-in for SQLite support's SimpleSQLiteQuery (obfuscated b.z.a.a_2).
package b.z.a;

/**
 * A query whose parameter values are given up front, one per '?' in order.
 */
public class a_2 implements e_2 {

    private final String sql;
    private final Object[] args;

    public a_2(String sql) {
        this(sql, null);
    }

    public a_2(String sql, Object[] args) {
        this.sql = sql;
        this.args = args == null ? new Object[0] : args;
    }

    @Override
    public String a() {
        return sql;
    }

    /**
     * Binds null, numbers as integers and Strings as text. Any other value type is rejected.
     */
    @Override
    public void a(d_2 program) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.a(index);
            } else if (arg instanceof Number) {
                program.a(index, ((Number) arg).longValue());
            } else if (arg instanceof String) {
                program.a(index, (String) arg);
            } else {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index);
            }
        }
    }
}
