// Stand-in for SQLite support's SupportSQLiteDatabase (obfuscated b.z.a.b_2); b.z.a.a.b_2 is its one implementation.
package b.z.a;

/**
 * An open database handle, as passed to the schema delegate and the database callbacks.
 */
public interface b_2 {
}
