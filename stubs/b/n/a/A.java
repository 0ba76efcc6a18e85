// Stand-in for androidx FragmentTransaction (obfuscated b.n.a.A), over the framework transaction.
package b.n.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class A {
    final FragmentTransaction tx;

    A(FragmentTransaction tx) {
        this.tx = tx;
    }

    /** add with a tag and no container */
    public A a(Fragment fragment, String tag) {
        tx.add(fragment, tag);
        return this;
    }

    /** commit */
    public int a() {
        return tx.commit();
    }
}
