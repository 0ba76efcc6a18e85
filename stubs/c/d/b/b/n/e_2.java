// Stand-in for the Tasks library's OnSuccessListener (obfuscated c.d.b.b.n.e_2).
package c.d.b.b.n;

public interface e_2<T> {
    void a(T result);
}
