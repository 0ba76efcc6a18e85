// Stand-in for androidx FragmentManager (obfuscated b.n.a.m), wrapping the framework one.
package b.n.a;

import android.app.FragmentManager;

public class m {
    final FragmentManager fm;

    public m(FragmentManager fm) {
        this.fm = fm;
    }

    /** beginTransaction */
    public A a() {
        return new a_2(fm.beginTransaction());
    }
}
