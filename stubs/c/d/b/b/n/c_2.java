// Stand-in for the Tasks library's OnCompleteListener (obfuscated c.d.b.b.n.c_2).
package c.d.b.b.n;

public interface c_2<T> {
    void a(h_2<T> task);
}
