// Stand-in for Room's EntityInsertionAdapter (obfuscated b.x.c_2).
package b.x;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Inserts entities with one shared INSERT statement.
 */
public abstract class c_2<T> extends t {

    public c_2(q database) {
        super(database);
    }

    /** Binds one entity's values to the statement. */
    public abstract void a(b.z.a.f_2 statement, T entity);

    /** Inserts each entity and returns the new row ids in input order. */
    public final List<Long> b(Collection<T> entities) {
        b.z.a.f_2 statement = a();
        try {
            List<Long> ids = new ArrayList<>(entities.size());
            for (T entity : entities) {
                a(statement, entity);
                ids.add(statement.c());
            }
            return ids;
        } finally {
            a(statement);
        }
    }
}
