// Stand-in for Room's EntityDeletionOrUpdateAdapter (obfuscated b.x.b_2).
package b.x;

/**
 * Updates or deletes entities with one shared statement.
 */
public abstract class b_2<T> extends t {

    public b_2(q database) {
        super(database);
    }

    /** Binds one entity's values to the statement. */
    public abstract void a(b.z.a.f_2 statement, T entity);

    /** Runs the statement for each entity and returns the total number of changed rows. */
    public final int a(Iterable<T> entities) {
        b.z.a.f_2 statement = a();
        try {
            int total = 0;
            for (T entity : entities) {
                a(statement, entity);
                total += statement.b();
            }
            return total;
        } finally {
            a(statement);
        }
    }
}
