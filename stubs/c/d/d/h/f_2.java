// Stand-in for remote config's activation success listener (obfuscated c.d.d.h.f_2): drops the fetched values once active.
package c.d.d.h;

import c.d.b.b.j.g.eb;
import c.d.b.b.n.e_2;

public class f_2 implements e_2<eb> {
    private final a_2 config;

    public f_2(a_2 config) {
        this.config = config;
    }

    @Override
    public void a(eb activated) {
        config.d.a(null);
    }
}
