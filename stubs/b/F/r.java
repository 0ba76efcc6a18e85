// Stand-in for WorkManager's WorkRequest (obfuscated b.F.r) and its builder.
package b.F;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class r {
    public final UUID id = UUID.randomUUID();
    public final Class<? extends Worker> workerClass;
    public final e_2 input;
    public final Set<String> tags;

    r(a_2 builder) {
        workerClass = builder.workerClass;
        input = builder.c.g;
        tags = new HashSet<>(builder.d);
    }

    /** The work spec: the input data. */
    public static final class Spec {
        public e_2 g;
    }

    public abstract static class a_2 {
        final Class<? extends Worker> workerClass;
        public final Spec c = new Spec();
        public final Set<String> d = new HashSet<>();

        a_2(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
            d.add(workerClass.getName());
        }

        /** getThis */
        public a_2 c() {
            return this;
        }

        /** addTag */
        public a_2 a(String tag) {
            d.add(tag);
            return this;
        }

        /** build */
        public abstract r a();
    }
}
