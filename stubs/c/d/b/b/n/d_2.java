// Stand-in for the Tasks library's OnFailureListener (obfuscated c.d.b.b.n.d_2).
package c.d.b.b.n;

public interface d_2 {
    void a(Exception exception);
}
