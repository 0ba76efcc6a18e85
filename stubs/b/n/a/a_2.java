// Stand-in for androidx BackStackRecord (obfuscated b.n.a.a_2): the transaction m.a() returns.
package b.n.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class a_2 extends A {

    a_2(FragmentTransaction tx) {
        super(tx);
    }

    /** replace: the fragment takes the place of those in the container view with that id */
    public a_2 a(int containerId, Fragment fragment, String tag) {
        tx.replace(containerId, fragment, tag);
        return this;
    }
}
