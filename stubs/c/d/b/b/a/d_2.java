// Stand-in for the mobile ads SDK's AdSize (obfuscated c.d.b.b.a.d_2): a width and height in dp.
package c.d.b.b.a;

public final class d_2 {
    /** banner */
    public static final d_2 a = new d_2(320, 50);
    /** medium rectangle */
    public static final d_2 e = new d_2(300, 250);
    /** smart banner: full width */
    public static final d_2 g = new d_2(-1, 50);

    public final int width;
    public final int height;

    public d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
