// Stand-in for remote config's ConfigContainer (obfuscated c.d.b.b.j.g.eb): fetched values and their fetch time.
package c.d.b.b.j.g;

import java.util.Date;
import java.util.Map;

public class eb {
    public final Map<String, String> a;
    /** fetch time */
    public final Date d;

    public eb(Map<String, String> values, Date fetchTime) {
        this.a = values;
        this.d = fetchTime;
    }
}
