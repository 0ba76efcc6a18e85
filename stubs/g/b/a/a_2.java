// Stand-in for the radio library's station model (obfuscated g.b.a.a_2): a name and a stream url.
package g.b.a;

import java.io.Serializable;

public class a_2 implements Serializable {
    public final String name;
    public final String url;

    public a_2(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
