// Stand-in for SQLite support's SupportSQLiteQuery (obfuscated b.z.a.e_2).
package b.z.a;

/**
 * A query's SQL text together with the values for its parameters.
 */
public interface e_2 {

    /** The SQL text. */
    String a();

    /** Binds this query's values to the program compiled from a(). */
    void a(d_2 program);
}
