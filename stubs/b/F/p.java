// Stand-in for WorkManager's WorkInfo (obfuscated b.F.p): the state of one work request.
package b.F;

import java.util.Set;

public final class p {
    public final a_2 b;
    public final Set<String> tags;

    p(a_2 state, Set<String> tags) {
        this.b = state;
        this.tags = tags;
    }

    public enum a_2 {
        /**
         * Lacks WorkManager's BLOCKED state.
         */
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        /** isFinished */
        public boolean k() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
