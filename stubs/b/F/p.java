// Stand-in for WorkManager's WorkInfo (obfuscated b.F.p): the state of one work request.
package b.F;

import java.util.Set;
import java.util.UUID;

public final class p {
    public final UUID id;
    public final a_2 b;
    public final Set<String> tags;

    p(UUID id, a_2 state, Set<String> tags) {
        this.id = id;
        this.b = state;
        this.tags = tags;
    }

    public enum a_2 {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        /** isFinished */
        public boolean k() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
