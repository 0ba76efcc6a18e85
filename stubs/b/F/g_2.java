// Stand-in for WorkManager's ExistingWorkPolicy (obfuscated b.F.g_2).
package b.F;

public enum g_2 {
    /**
     * Lacks WorkManager's KEEP, APPEND.
     */
    REPLACE
}
