// Stand-in for the job library's argument checks (obfuscated b.B.P).
package b.B;

public final class P {
    /** Returns value when it lies in [min, max], else throws IllegalArgumentException naming it. */
    public static long a(long value, long min, long max, String name) {
        if (value < min || value > max) {
            throw new IllegalArgumentException(String.format("%s is out of range of [%d, %d] (too %s)", name, min, max, value < min ? "low" : "high"));
        }
        return value;
    }
}
