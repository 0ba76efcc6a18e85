// Stand-in for WorkManager's OneTimeWorkRequest (obfuscated b.F.k) and its builder.
package b.F;

public final class k extends r {
    k(a_2 builder) {
        super(builder);
    }

    public static final class a_2 extends r.a_2 {
        public a_2(Class<? extends Worker> workerClass) {
            super(workerClass);
        }

        @Override
        public k a() {
            return new k(this);
        }
    }
}
