// Stand-in for SQLite support's SupportSQLiteStatement (obfuscated b.z.a.f_2).
package b.z.a;

/**
 * A compiled statement that can be bound and run repeatedly.
 */
public interface f_2 extends d_2 {

    /** Runs an UPDATE or DELETE and returns the number of changed rows. */
    int b();

    /** Runs an INSERT and returns the new row id, or -1. */
    long c();
}
