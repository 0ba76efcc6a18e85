// Stand-in for Firebase Dynamic Links' link builder (obfuscated c.d.d.d.a_2): its parameters and the link maker.
package c.d.d.d;

import android.os.Bundle;

import c.d.b.b.n.h_2;

public final class a_2 {
    public final Maker a;
    /** the link parameters */
    public final Bundle b;

    a_2(b_2 links, Bundle params) {
        this.a = new Maker(links);
        this.b = params;
    }

    public static final class Maker {
        private final b_2 links;

        Maker(b_2 links) {
            this.links = links;
        }

        /** Builds the short link from the parameters. */
        public h_2<Object> a(Bundle params) {
            return links.shorten(params);
        }
    }
}
