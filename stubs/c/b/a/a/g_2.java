// Stand-in for android-job's JobCreator (obfuscated c.b.a.a.g_2): makes the job for a tag, or null.
package c.b.a.a;

public interface g_2 {
    c_2 a(String tag);
}
