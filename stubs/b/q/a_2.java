// Stand-in for androidx lifecycle's AndroidViewModel (obfuscated b.q.a_2): a view model that knows its Application.
package b.q;

import android.app.Application;

public class a_2 {
    private final Application application;

    public a_2(Application application) {
        this.application = application;
    }

    /** getApplication */
    public Application c() {
        return application;
    }
}
