// Stand-in for the mobile ads SDK's AdRequest (obfuscated c.d.b.b.a.c_2) and its builder.
package c.d.b.b.a;

public final class c_2 {
    /** the request handed to the ad loaders */
    public final c_2 a = this;

    public static final class a_2 {
        /** build */
        public c_2 a() {
            return new c_2();
        }
    }
}
