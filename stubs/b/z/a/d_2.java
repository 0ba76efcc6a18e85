// Stand-in for SQLite support's SupportSQLiteProgram (obfuscated b.z.a.d_2).
package b.z.a;

/**
 * Binds values to the 1-based parameters of a compiled SQL program.
 */
public interface d_2 {

    void a(int index, long value);

    void a(int index, String value);

    /** Binds NULL. */
    void a(int index);
}
